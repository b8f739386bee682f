/*
 * Shows classmates in a RecyclerView, with one row per item holding a name, a profile picture and
 * a click target. The secondary constructor sets the context, list and listener that the
 * late-initialized fields need, and builds a PictureLoader with a cleared cache. The no-argument
 * constructor leaves those fields unset, so getItemCount or any other callback would throw until
 * they are assigned. Binding reads the item at the given position, loads a picture from a URL
 * built from PROFILE_BASE_URL plus the item's sisUserId, and passes row taps to the listener.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.PictureLoader
import edu.fenvefen.mobile.android.widgets.CPTextView

class CanvasClassmatesListAdapter : RecyclerView.Adapter<CanvasClassmatesListAdapter.MatesViewHolder> {
    lateinit var items : ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>
    lateinit var context : Context
    lateinit var picLoader : PictureLoader
    lateinit var matesItemListener: MatesItemListener
    constructor() {}
    constructor(ctx : Context,
                item_s : ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>, matesItemListener_: MatesItemListener) : this() {

        this.context = ctx
        this.items = item_s
        this.matesItemListener = matesItemListener_
        picLoader = PictureLoader(this.context)
        // The picture cache is cleared each time an adapter is built this way, before any row is
        // bound.
        picLoader.clearCache()
    }
    /**
     * Hands the tapped classmate item back to whoever created the adapter.
     */
    interface MatesItemListener {
        fun onItemClicked(value: CanvasClassmatesBean.ClassmatesItemListCanvas?)
    }
    class MatesViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val mateName: CPTextView = view.findViewById(R.id.classmate_name)
        val matesImageLogo: ImageView = view.findViewById(R.id.classmate_small_logo)
        val subLayout: LinearLayout = view.findViewById(R.id.classMateSubLayout)
    }
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MatesViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.classmate_row_layout, parent, false)
        return MatesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(parent: MatesViewHolder, position: Int) {

        // The double-bang throws if the item or its name is null, so every item is expected to
        // carry a name.
        parent.mateName.text = items[position]?.name!!.toString()
        val url = Constants.PROFILE_BASE_URL+items[position]!!.sisUserId
        picLoader.displayImage(url,parent.matesImageLogo)
        // The lambda reads items[position] when the tap happens, using the position captured at
        // bind time.
        parent.subLayout.setOnClickListener { matesItemListener.onItemClicked(items[position]) }
    }
}
