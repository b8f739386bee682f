/*
 * Shows classmates as recipient rows in a RecyclerView, each with a name and either a circular
 * avatar image or the person's initials. Only the secondary constructor sets the context, item
 * list and tap listener that the other methods read. onCreateViewHolder inflates a row and caches
 * its views in RecipientsViewHolder. onBindViewHolder then fills those views from the item at that
 * position and sends row taps to MatesItemListener.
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
import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean.ClassmatesItemListCanvas
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PictureLoader
import edu.fenvefen.mobile.android.widgets.CPTextView

 /**
  * The no-argument primary constructor leaves every lateinit field unset, so calling getItemCount
  * or binding on such an instance throws UninitializedPropertyAccessException.
  */
 class CanvasRecipientsListAdapter() : RecyclerView.Adapter<CanvasRecipientsListAdapter.RecipientsViewHolder>() {

    lateinit var context: Context
    lateinit var items: ArrayList<ClassmatesItemListCanvas>
    lateinit var matesItemListener: MatesItemListener
    lateinit var picLoader: PictureLoader

     /**
      * Sets all four fields. The list is held by reference, not copied, so the caller's later
      * changes show once the RecyclerView rebinds.
      */
     constructor(ctx: Context, item_s: ArrayList<ClassmatesItemListCanvas>, matesItemListener_: MatesItemListener) : this() {
        context = ctx
        items = item_s
        matesItemListener = matesItemListener_
        picLoader = PictureLoader(context)
        picLoader.clearCache()

    }

    override fun getItemCount() = items.size

    /**
     * Called with the item of the tapped row.
     */
    interface MatesItemListener {
        fun onItemClicked(value: ClassmatesItemListCanvas?)
    }

    override fun onBindViewHolder(holder: RecipientsViewHolder, position: Int) {

        // The !! throws NullPointerException when an item's name is null, so every item must carry
        // a name.
        val recipientsName = (items[position]?.name)!!
        holder.recipientsName.text = recipientsName.toString()

        val url = Constants.PROFILE_BASE_URL + items[position]!!.sisUserId

        holder.recipientsImage.setBackgroundResource(R.drawable.profile_image_round)

        // Only avatar URLs containing "thumbnail" are loaded as images, and every other URL falls
        // to the initials branch. A null avatarUrl throws at the !!.
        if (items[position]?.avatarUrl!!.contains("thumbnail")) {
            // Glide.with(view) ties the request to the view's lifecycle. into() replaces any
            // earlier request on this recycled ImageView, and the placeholder icon shows while
            // loading.
            Glide.with(holder.recipientsImage)
                .load(items[position]?.avatarUrl!!)
                .placeholder(R.drawable.ic_user_circle_36)
                .circleCrop()
                .addListener(object : RequestListener<Drawable> {
                    // Returning false lets Glide put the loaded drawable into the target as usual.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ):Boolean {
                        // Image loaded successfully
                        return false
                    }

                    // The default icon is set on the view directly, and returning false then
                    // leaves Glide to carry on with its own failure handling.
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

            // Rows are recycled, so each branch sets the visibility of both views. Otherwise a
            // reused row could keep the image or initials of an earlier item.
            holder.recipientsInitial.visibility = View.GONE
            holder.recipientsImage.visibility = View.VISIBLE

        } else {

            // No thumbnail avatar: show the initials of the first two name parts instead
            val first_name = items[position]?.name!!.split(" ").filter { it.isNotEmpty() }.getOrElse(0) { "" }
            val last_name = items[position]?.name!!.split(" ").filter { it.isNotEmpty() }.getOrNull(1)

            // "Jane Doe" gives "JD" and "Sam" gives "S". Extra spaces are skipped, and an empty
            // name gives no initials.
            val first_char_first_name = first_name.take(1)
            // The filter above keeps only non-empty parts, so any second part has at least one
            // character for substring(0, 1).
            val first_char_last_name = last_name?.substring(0, 1)

            holder.recipientsInitial.visibility = View.VISIBLE
            holder.recipientsImage.visibility = View.INVISIBLE
            holder.recipientsInitial.text = first_char_first_name + (first_char_last_name ?: "")

            holder.recipientsInitial.visibility = View.VISIBLE
            holder.recipientsImage.visibility = View.GONE
        }

        // The lambda passes the item at the position this row was bound with.
        holder.parentLayout.setOnClickListener { matesItemListener.onItemClicked(items[position]) }

    }

        /**
         * Looks up the four row views once when the row is created, so each bind reuses them
         * instead of searching the layout again.
         */
        class RecipientsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recipientsImage: ImageView = view.findViewById(R.id.recipientsImage)
        val recipientsName: CPTextView = view.findViewById(R.id.recipientsName)
        val recipientsInitial: CPTextView = view.findViewById(R.id.recipientsInitial)
        val parentLayout: LinearLayout = view.findViewById(R.id.parentLayout)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientsViewHolder {

        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.recipients_layout_row, parent, false)
        return RecipientsViewHolder(layoutView)
    }

        }
