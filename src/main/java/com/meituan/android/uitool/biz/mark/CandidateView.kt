/*
 * Shows a fixed set of six candidate labels in a RecyclerView and reports which one the user taps.
 * Each constructor runs initView, which fills the shared items list and then inflates the layout
 * and attaches a CandidateAdapter over that same list. Taps flow from the holder's
 * ItemClickHandler to the adapter's listener, then to a forwarder that calls this view's listener.
 * Every method first asks the patch proxy whether a replacement exists; if so, the replacement
 * runs and the original body is skipped.
 */
package com.meituan.android.uitool.biz.mark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meituan.android.uitool.library.R
import com.meituan.android.uitool.model.CandidateItemInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 候选项视图
 */
class CandidateView : FrameLayout {

    /**
     * Starts empty and gets the six default labels in initView; the adapter keeps this same
     * ArrayList, not a copy.
     */
    @JvmField
    var items: ArrayList<CandidateItemInfo> = ArrayList()

    /**
     * Read only at click time, so it can be set after construction; while it is null, taps do
     * nothing.
     */
    @JvmField
    var listener: OnItemClickListener? = null

    companion object {
        // 热修复补丁的重定向入口
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context?) : super(context) {
        // When the proxy handles this constructor, initView is skipped, so items stays empty and
        // no layout is inflated.
        if (PatchProxy.isSupport(arrayOf(context),
                this, changeQuickRedirect, 7345276)) {
            PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, 7345276)
            return
        }
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (PatchProxy.isSupport(arrayOf(context, attrs),
                this, changeQuickRedirect, 14828452)) {
            PatchProxy.accessDispatch(arrayOf(context, attrs), this, changeQuickRedirect, 14828452)
            return
        }
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (PatchProxy.isSupport(arrayOf(context, attrs, defStyleAttr),
                this, changeQuickRedirect, 1892313)) {
            PatchProxy.accessDispatch(arrayOf(context, attrs, defStyleAttr), this, changeQuickRedirect, 1892313)
            return
        }
        initView()
    }

    /**
     * Items must be added before the adapter is created so that its first getItemCount already
     * returns six.
     */
    private fun initView() {
        if (PatchProxy.isSupport(arrayOf(),
                this, changeQuickRedirect, 9949199)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, 9949199)
            return
        }
        addDefaultItems()
        setupRecyclerView()
    }

    private fun addDefaultItems() {
        if (PatchProxy.isSupport(arrayOf(),
                this, changeQuickRedirect, 4486846)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, 4486846)
            return
        }
        // Labels appear in the list in this insertion order, positions 0 to 5.
        items.add(CandidateItemInfo("间距需放大"));
        items.add(CandidateItemInfo("间距需缩小"));
        items.add(CandidateItemInfo("字号"));
        items.add(CandidateItemInfo("颜色"));
        items.add(CandidateItemInfo("圆角"));
        items.add(CandidateItemInfo("字体"));
    }

    private fun setupRecyclerView() {
        if (PatchProxy.isSupport(arrayOf(),
                this, changeQuickRedirect, 5149281)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, 5149281)
            return
        }
        // Inflating with this as root attaches the layout to this FrameLayout, which is why
        // findViewById can find the recycler on the next line.
        LayoutInflater.from(context).inflate(R.layout.pxe_candidate_view, this)
        val mRecyclerView: RecyclerView = findViewById(R.id.recyclerView)
        mRecyclerView.adapter = CandidateAdapter(items, object : OnItemClickListener {
            override fun onItemClick(item: CandidateItemInfo) {
                this@CandidateView.listener?.onItemClick(item)
            }
        })
    }

    class CandidateAdapter(listInfo: List<CandidateItemInfo>, mListener: OnItemClickListener)
        : RecyclerView.Adapter<CandidateAdapter.CandidateViewHolder>() {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Assigned in init from the constructor arguments; the list is the caller's instance, so
         * changes to it show up here.
         */
        lateinit var items: List<CandidateItemInfo>
        lateinit var listener: OnItemClickListener

        /**
         * When the proxy handles init, both assignments are skipped and the lateinit fields stay
         * unset.
         */
        init{
            if (PatchProxy.isSupport(arrayOf(listInfo, mListener),
                    this, changeQuickRedirect, 3236464)) {
                PatchProxy.accessDispatch(arrayOf(listInfo, mListener), this, changeQuickRedirect, 3236464)
            } else {
                items = listInfo
                listener = mListener
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandidateViewHolder {
            if (PatchProxy.isSupport(arrayOf(parent, viewType),
                    this, changeQuickRedirect, 10938590)) {
                return PatchProxy.accessDispatch(arrayOf(parent, viewType), this,
                        changeQuickRedirect, 10938590) as CandidateViewHolder
            }
            // The parent is passed for layout params with attachToRoot false, because RecyclerView
            // attaches item views itself.
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pxe_candidate_item_view, parent, false)
            return CandidateViewHolder(view)
        }

        override fun onBindViewHolder(holder: CandidateViewHolder, position: Int) {
            if (PatchProxy.isSupport(arrayOf(holder, position),
                    this, changeQuickRedirect, 4747836)) {
                PatchProxy.accessDispatch(arrayOf(holder, position), this, changeQuickRedirect, 4747836)
                return
            }
            // The position indexes straight into items, so it stays valid only while getItemCount
            // matches items.size.
            holder.bind(items[position], listener)
        }

        override fun getItemCount(): Int {
            if (PatchProxy.isSupport(arrayOf(),
                    this, changeQuickRedirect, 4034594)) {
                // The proxy returns a generic result, which is cast back to Int here.
                return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, 4034594) as Int
            }
            return items.size
        }

        class CandidateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            lateinit var textView: TextView

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            init{
                if (PatchProxy.isSupport(arrayOf(itemView),
                        this, changeQuickRedirect, 5653474)) {
                    PatchProxy.accessDispatch(arrayOf(itemView), this, changeQuickRedirect, 5653474)
                } else {
                    textView = itemView.findViewById(R.id.textView)
                }
            }

            /**
             * A recycled holder is bound again for each new position, so text and click handler
             * are replaced on every call.
             */
            fun bind(info: CandidateItemInfo, listener: OnItemClickListener) {
                if (PatchProxy.isSupport(arrayOf(info, listener),
                        this, changeQuickRedirect, 7515882)) {
                    PatchProxy.accessDispatch(arrayOf(info, listener), this, changeQuickRedirect, 7515882)
                    return
                }
               textView.text = info.desc;
               // A fresh handler replaces any earlier one on the view, so a recycled view never
               // reports a label from its previous position.
               textView.setOnClickListener(ItemClickHandler(listener, info))
            }

            /**
             * Holds the item fixed at bind time and passes it to the listener when the view is
             * clicked.
             */
            class ItemClickHandler(val listener: OnItemClickListener, val info: CandidateItemInfo)
                : View.OnClickListener {
                override fun onClick(view: View) {
                    listener.onItemClick(info)
                }
            }
        }
    }

    /**
     * Used both by the adapter internally and by callers of CandidateView to receive the tapped
     * item.
     */
    interface OnItemClickListener {
        fun onItemClick(item: CandidateItemInfo)
    }
}
