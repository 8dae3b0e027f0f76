/*
 * Provides the shared frame for the store dialogs. onCreate inflates the binding and wires the
 * close button, and subclasses then call addButton to append rows to storeContainer. Because
 * binding is lateinit and is set only in onCreate, addButton must run after super.onCreate,
 * otherwise accessing binding throws. onStart applies a transparent background, 92% of the display
 * width and the zoom animation.
 */
package com.belnodex.connectword.ui.dialog.store

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.belnodex.connectword.R
import com.belnodex.connectword.databinding.DialogStoreBinding

// A dialog class to manage the common features of the store dialogs

abstract class StoreDialog(private val activity: Activity) : Dialog(activity) {
    private lateinit var binding: DialogStoreBinding

    // you have the choice to pass a value to amount or otherwise hide it
    protected fun addButton(icoResId: Int, textResId: Int, amount: Int = 0, listener: (View) -> Unit) {
        val inflater = LayoutInflater.from(context)
        // The container is passed as the parent with attachToRoot set to false, so the row gets
        // the container's layout params and is attached explicitly by addView below.
        val view: View = inflater.inflate(R.layout.item_add_coin, binding.storeContainer, false)
        val itemIco: ImageView = view.findViewById(R.id.itemIco)
        val itemText: TextView = view.findViewById(R.id.itemText)
        val itemAmount: TextView = view.findViewById(R.id.itemAmount)
        itemIco.setImageResource(icoResId)
        itemText.text = context.getString(textResId)
        // An amount of zero or less leaves the amount text empty, for example addButton(ico, text)
        // with no amount shows no number.
        itemAmount.text = if (amount > 0) amount.toString() else ""

        binding.storeContainer.addView(view)
        // Rows appear in the order addButton is called, and the listener receives the clicked row
        // view.
        view.setOnClickListener(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.xBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            params.width = (metrics.widthPixels * .92).toInt()
            it.attributes.windowAnimations = R.style.zoomAnimation
            it.attributes = params
            super.onStart()
        }
    }
}
