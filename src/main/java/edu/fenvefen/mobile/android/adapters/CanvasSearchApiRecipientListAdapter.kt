/*
 * Lists recipient search results in a RecyclerView, one row per item, with its name and either a
 * circular avatar image or initials built from the name. Only the secondary constructor sets the
 * fields that the binding methods rely on. Each row is inflated once and its views are cached in
 * RecipientsViewHolder. Each bind then picks image or initials from the avatar URL and forwards
 * row taps to MatesItemListener.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem
import edu.fenvefen.mobile.android.utils.PictureLoader
import edu.fenvefen.mobile.android.widgets.CPTextView

/**
 * The no-argument primary constructor assigns no fields, and any later access to them throws
 * UninitializedPropertyAccessException.
 */
class CanvasSearchApiRecipientListAdapter() : RecyclerView.Adapter<CanvasSearchApiRecipientListAdapter.RecipientsViewHolder>() {

    lateinit var context: Context
    lateinit var items: ArrayList<CanvasFindRecipientsBeanItem>
    lateinit var matesItemListener: MatesItemListener
    lateinit var picLoader: PictureLoader


     /**
      * The only place the fields are set. The list is stored by reference, so the caller's edits
      * appear after the adapter is notified.
      */
     constructor(ctx: Context, item_s: ArrayList<CanvasFindRecipientsBeanItem>, matesItemListener_: MatesItemListener) : this() {
        context = ctx
        items = item_s
        matesItemListener = matesItemListener_
        picLoader = PictureLoader(context)
        picLoader.clearCache()
    }

    override fun getItemCount() = items.size

    interface MatesItemListener {
        fun onItemClicked(value: CanvasFindRecipientsBeanItem?)
    }

    override fun onBindViewHolder(holder: RecipientsViewHolder, position: Int) {

        // A null name throws NullPointerException here, before anything is drawn.
        val recipientsName = (items[position]?.name)!!
        holder.recipientsName.text = recipientsName.toString()

        holder.recipientsImage.setBackgroundResource(R.drawable.profile_image_round)

        // A URL without "thumbnail" shows initials instead of loading an image, and a null
        // avatarUrl throws.
        if (items[position]?.avatarUrl!!.contains("thumbnail")) {
            // into() cancels any earlier load on this reused ImageView before starting the new
            // one.
            Glide.with(holder.recipientsImage)
                .load(items[position]?.avatarUrl!!)
                .placeholder(R.drawable.ic_user_circle_36)
                .circleCrop()
                .addListener(object : RequestListener<Drawable> {
                    // False keeps Glide's normal behaviour of setting the drawable on the view.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Image loaded successfully
                        return false
                    }

                    // Sets the default icon itself, then returns false so Glide still runs its own
                    // failure handling.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Image failed to load, set error drawable
                        holder.recipientsImage.setImageDrawable(context.getDrawable(R.drawable.ic_user_circle_36))
                        return false
                    }
                })
                .into(holder.recipientsImage)

            // Both visibilities are set in each branch because a recycled row may arrive in the
            // other state.
            holder.recipientsInitial.visibility = View.GONE
            holder.recipientsImage.visibility = View.VISIBLE

        } else {

            // No thumbnail avatar: show the initials of the first two name parts instead
            val first_name = items[position]?.name!!.split(" ").get(0)
            // Empty parts are kept here too, so "Mary  Smith" with two spaces splits into ["Mary",
            // "", "Smith"] and gives "M". A name without a space gives null.
            val last_name = items[position]?.name!!.split(" ").getOrNull(1)

            // "Mary Smith" becomes "MS" and a one-word name like "Kim" becomes "K". An empty name
            // part adds no character.
            val first_char_first_name = first_name.take(1)
            // take(1) returns an empty string for an empty part rather than throwing.
            val first_char_last_name = last_name?.take(1)

            holder.recipientsInitial.visibility = View.VISIBLE
            holder.recipientsImage.visibility = View.INVISIBLE
            holder.recipientsInitial.text = first_char_first_name + (first_char_last_name ?: "")

            holder.recipientsInitial.visibility = View.VISIBLE
            holder.recipientsImage.visibility = View.GONE

        }

        // Taps anywhere in the row report the item bound at this position.
        holder.parentLayout.setOnClickListener { matesItemListener.onItemClicked(items[position]) }

    }

    /**
     * Holds the four views found once at creation, so binding only sets their contents.
     */
    class RecipientsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recipientsImage: ImageView = view.findViewById(R.id.recipientsImage)
        val recipientsName: CPTextView = view.findViewById(R.id.recipientsName)
        val recipientsInitial: CPTextView = view.findViewById(R.id.recipientsInitial)
        val parentLayout: LinearLayout = view.findViewById(R.id.parentLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientsViewHolder {

        // Inflating against parent without attaching applies its layout params, and RecyclerView
        // adds the row itself.
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.recipients_layout_row, parent, false)
        return RecipientsViewHolder(layoutView)
    }

}
