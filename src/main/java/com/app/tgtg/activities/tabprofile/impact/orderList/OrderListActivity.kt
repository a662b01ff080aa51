/*
 * Loads the orders on create, and again whenever a screen started through resultLauncher answers
 * RESULT_OK. Each loaded list replaces the adapter's whole content and switches between the list
 * and the empty view. Rows open an order through ScreenEntries. The RESULT_OK is also set on this
 * activity, so it reaches this screen's own caller when it finishes.
 */
package com.app.tgtg.activities.tabprofile.impact.orderList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.DimensionUtils
import app.injection.ActivityInjector
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import entries.ScreenEntries
import navigation.OrderListNavigator
import orderlist.OrderListViewModel

/**
 * The user's orders, newest first. A tap opens the order; an order screen or a filtered list that
 * answers RESULT_OK (an order changed) reloads the list and is handed on to the caller, which
 * started this screen for request 1000.
 */
class OrderListActivity : ActivityInjector(11), OrderListNavigator {

    val viewModel: OrderListViewModel by viewModels()

    private val adapter = OrderAdapter()

    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Stays set until finish; a later cancelled child result does not clear it, and
                // without any OK the caller sees RESULT_CANCELED.
                setResult(Activity.RESULT_OK)
                viewModel.loadOrders()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)
        findViewById<View>(R.id.ivToolbarBack).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.orderList)
        val empty = findViewById<View>(R.id.orderListEmpty)
        val loading = findViewById<View>(R.id.orderListLoading)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        viewModel.orders.observe(this) { orders ->
            loading.visibility = View.GONE
            // Replaces the list reference wholesale and redraws every row; there is no diffing.
            adapter.orders = orders
            adapter.notifyDataSetChanged()
            // An empty list shows only the empty view, for example zero orders after a reload.
            list.visibility = if (orders.isEmpty()) View.GONE else View.VISIBLE
            empty.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
        }
        loading.visibility = View.VISIBLE
        viewModel.loadOrders()
    }

    private fun openOrder(order: Order) {
        ScreenEntries.openOrder(this, order.orderId, null, order.orderType, 2)
    }

    /**
     * Inner so rows can call the activity's getString and openOrder.
     */
    private inner class OrderAdapter : RecyclerView.Adapter<OrderHolder>() {
        var orders: List<Order> = emptyList()

        override fun getItemCount(): Int = orders.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder =
            OrderHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_list_row, parent, false))

        override fun onBindViewHolder(holder: OrderHolder, position: Int) {
            val order = orders[position]
            holder.store.text = order.storeName.orEmpty()
            // Arguments fill the format string in order; for example quantity 2 and item "Bag"
            // fill its two placeholders with 2 and "Bag".
            holder.item.text = getString(R.string.order_list_row_item, order.quantity, order.itemName.orEmpty())
            // A recycled holder gets a new listener on each bind, so a tap always opens the order
            // now shown.
            holder.itemView.setOnClickListener { openOrder(order) }
        }
    }

    private class OrderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val store: TextView = view.findViewById(R.id.orderStore)
        val item: TextView = view.findViewById(R.id.orderItem)
    }
}
