/*
 * Holds one conversation as Gson reads it from JSON: its context name, starred and private flags,
 * the participants, and the messages with their attachments. Gson sets the private fields
 * directly, matching JSON keys to field names, so parsing does not need any of the setters. The
 * nested toString methods compose, so printing the bean spells out every participant, message and
 * attachment it holds.
 */
package edu.fenvefen.mobile.android.repository.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One conversation with its participants and messages. Written as a Java bean because callers
 * use both the property form (contextName) and the getter form (getContextName()). Every field
 * is nullable; JSON keys are the field names.
 */
public class MessageDetailsResponseBean {
    private String contextName;
    /**
     * Boolean wrappers stay null when the key is absent, which tells a missing flag apart from
     * false.
     */
    private Boolean starred;
    /**
     * "private" is a Java keyword, so the field takes another name and the annotation maps the
     * JSON key onto it; it has no setter, so only parsing fills it.
     */
    @SerializedName("private") private Boolean isPrivate;
    private List<Participant> participants;
    private List<Message> messages;

    public String getContextName() { return contextName; }
    public void setContextName(String contextName) { this.contextName = contextName; }
    public Boolean getStarred() { return starred; }
    public void setStarred(Boolean starred) { this.starred = starred; }
    public Boolean getPrivate() { return isPrivate; }
    public List<Participant> getParticipants() { return participants; }
    public void setParticipants(List<Participant> participants) { this.participants = participants; }
    public List<Message> getMessages() { return messages; }
    public void setMessages(List<Message> messages) { this.messages = messages; }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and prints lists through their
        // elements' toString, e.g. "MessageDetailsResponseBean(contextName=null, starred=true,
        // participants=[Participant(id=7, name=A, fullName=A B)], messages=[])"; the private flag
        // is not part of this text.
        return "MessageDetailsResponseBean(contextName=" + contextName + ", starred=" + starred
                + ", participants=" + participants + ", messages=" + messages + ")";
    }

    public static class Participant {
        private Integer id;
        private String name;
        private String fullName;
        private String avatarUrl;

        public Integer getId() { return id; }
        public void setId(Integer id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getFullName() { return fullName; }
        public void setFullName(String fullName) { this.fullName = fullName; }
        public String getAvatarUrl() { return avatarUrl; }

        @Override
        public String toString() {
            // avatarUrl is left out of this text and has only a getter, so only parsing sets it.
            return "Participant(id=" + id + ", name=" + name + ", fullName=" + fullName + ")";
        }
    }

    /** authorId matches a participant's id. */
    public static class Message {
        private Integer id;
        private Integer authorId;
        private String createdAt;
        private String body;
        private List<Attachment> attachments;

        public Integer getId() { return id; }
        public void setId(Integer id) { this.id = id; }
        public Integer getAuthorId() { return authorId; }
        public void setAuthorId(Integer authorId) { this.authorId = authorId; }
        public String getCreatedAt() { return createdAt; }
        public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
        public String getBody() { return body; }
        public void setBody(String body) { this.body = body; }
        public List<Attachment> getAttachments() { return attachments; }
        public void setAttachments(List<Attachment> attachments) { this.attachments = attachments; }

        @Override
        public String toString() {
            return "Message(id=" + id + ", authorId=" + authorId + ", createdAt=" + createdAt
                    + ", body=" + body + ", attachments=" + attachments + ")";
        }
    }

    /**
     * Same three keys as the discussion attachments, but a separate class that is not Parcelable.
     */
    public static class Attachment {
        private String url;
        private String filename;
        private Integer size;

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getFilename() { return filename; }
        public void setFilename(String filename) { this.filename = filename; }
        public Integer getSize() { return size; }
        public void setSize(Integer size) { this.size = size; }

        @Override
        public String toString() {
            return "Attachment(url=" + url + ", filename=" + filename + ", size=" + size + ")";
        }
    }
}
