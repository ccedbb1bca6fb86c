/*
 * Lets the user buy stock for a shop, picking a quantity and a price with two seek bars. The Shop
 * comes from the saved state if there is one, otherwise from the launching intent, and it is saved
 * again in `onSaveInstanceState` so the screen survives being recreated. The slider values are
 * turned into `buy(quantity, price)` on the view model. Error events coming back from the view
 * model are collected while the activity is started.
 */
package ru.cydatra.android.presentation.view.structure.shop

import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityShopBinding
import ru.cydatra.android.model.structure.shop.Shop
import ru.cydatra.android.presentation.model.structure.shop.ShopEvent
import ru.cydatra.android.presentation.viewmodel.structure.shop.ShopViewModel

@AndroidEntryPoint
class ShopActivity :
    Hilt_ShopActivity<ShopViewModel, ActivityShopBinding>() {
    private var mShop: Shop? = null
    /**
     * This is the lowest price offered, set once the Shop is known.
     */
    private var baseCost = 0
    override fun getViewBinding(): ActivityShopBinding {
        return ActivityShopBinding.inflate(layoutInflater)
    }

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)
        // Saved state wins over the intent, so a recreated activity uses the Shop it saved rather
        // than the one it was launched with.
        val serializable: Any? = if (savedInstanceState != null)
            savedInstanceState.getSerializable(EXTRA_SHOP)
        else intent.getSerializableExtra(EXTRA_SHOP)
        mShop = serializable as Shop?
        baseCost = (mShop!!.cost * 1.1f).toInt()
        binding!!.textView1.text = mShop!!.amount.toString()
        binding!!.textView2.text = mShop!!.cost.toString()
        binding!!.textView3.text = "1"
        binding!!.textView4.text = baseCost.toString()
        // Progress runs from 0 to 99, and adding 1 gives a quantity from 1 to 100, matching the
        // "1" shown at first.
        binding!!.seekBar1.max = 99
        binding!!.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding!!.textView3.text = (progress + 1).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // With cost 100, baseCost is 110 and the max is 890, so the price shown runs from 110 to
        // 1000, which is ten times the cost.
        binding!!.seekBar2.max = mShop!!.cost * 10 - baseCost
        binding!!.seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding!!.textView4.text = (baseCost + progress).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding!!.headerView.text = getString(R.string.shop_management)
        // The same offsets that the listeners use for display are applied here, so the request
        // matches the numbers on screen.
        binding!!.button1.setOnClickListener { v: View? ->
            viewModel.buy(
                binding!!.seekBar1.progress + 1,
                baseCost + binding!!.seekBar2.progress
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EXTRA_SHOP, mShop)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            // Collection starts when the activity is started and is cancelled when it stops, then
            // starts again when it is started once more.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event: ShopEvent -> consumeEvent(event) }
            }
        }
    }

    private fun consumeEvent(event: ShopEvent) {
        // Only Error events are handled, and any other event type is dropped.
        if (event is ShopEvent.Error) {
            val error = event.error
            onErrorReceived(error)
        }
    }

    override fun getViewModelType(): Class<ShopViewModel> =
        ShopViewModel::class.java
    override fun getViewBindingType(): Class<ActivityShopBinding> =
        ActivityShopBinding::class.java

    companion object {
        /**
         * The key is built from the class's canonical name, and the same key serves both the
         * intent extra and the saved-state entry.
         */
        val EXTRA_SHOP = ShopActivity::class.java.canonicalName + ".EXTRA_SHOP"
    }
}
