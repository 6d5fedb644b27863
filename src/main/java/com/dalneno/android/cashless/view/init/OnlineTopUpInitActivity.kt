/*
 * Lets the user pick a currency preset and one of its allowed amounts, then confirm a top-up that
 * hands both values to OnlineTopUpReadActivity. The selection lives in OnlineTopUpInitViewModel.
 * Every click goes through selectPreset or selectAmount, and these call refreshViews, which
 * repaints the preset buttons and amount views from that state and from the amounts in
 * AppSettings. onCreate must run initViewModel before setupViews, because setupViews ends with a
 * refreshViews call that reads the view model.
 */
package com.dalneno.android.cashless.view.init

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dalneno.android.R
import com.dalneno.android.cashless.view.read.OnlineTopUpReadActivity
import unnamed.AppSettings
import unnamed.BaseActivity
import unnamed.ContentBinding
import androidx.core.content.ContextCompat as ContextColors
import unnamed.OnlineTopUpInitBinding
import unnamed.OnlineTopUpInitViewModel
import unnamed.TopUpDialog

class OnlineTopUpInitActivity : BaseActivity() {
    /**
     * All possible views to display amounts that user can select
     */
    val amountViews = ArrayList<ViewGroup>()

    /**
     * All possible views to display top-up preset selector (currency) buttons
     */
    val presetButtons = ArrayList<Button>()
    lateinit var binding: OnlineTopUpInitBinding
    lateinit var viewModel: OnlineTopUpInitViewModel

    /**
     * Assigns UI event handlers
     */
    private fun setupViews() {
        binding.topUpButton.setOnClickListener { onTopUpButtonClick(this, it) }
        // Insertion order fixes the slots: the amount at index i of the preset's allowed amounts
        // list is drawn in amountViews[i].
        amountViews.add(binding.amountView1)
        amountViews.add(binding.amountView2)
        amountViews.add(binding.amountView3)
        amountViews.add(binding.amountView4)
        presetButtons.add(binding.presetButton1)
        presetButtons.add(binding.presetButton2)
        // Paints the initial state; every later repaint comes from selectPreset or selectAmount.
        refreshViews()
    }

    /**
     * Each creation sets the preset to AppSettings.currencySymbol. selectedAmount is cleared when
     * that changes the preset held by the view model.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(OnlineTopUpInitViewModel::class.java)
        if (viewModel.selectedPreset != AppSettings.INSTANCE.currencySymbol) {
            viewModel.selectedAmount = 0
        }
        viewModel.selectedPreset = AppSettings.INSTANCE.currencySymbol
    }

    /**
     * Shows the top-up dialog
     */
    private fun onTopUpButtonClick(activity: OnlineTopUpInitActivity, view: View?) {
        activity.showTopUpDialog()
    }

    fun showTopUpDialog() {
        val dialog = TopUpDialog()
        // The callback reads the view model when it runs, so it launches with the selection
        // current at confirmation time.
        dialog.show(this, R.style.TopUpDialogTheme) { startReadActivity(this) }
    }

    private fun startReadActivity(activity: OnlineTopUpInitActivity) {
        val amount = viewModel.selectedAmount
        val preset = viewModel.selectedPreset
        val intent = OnlineTopUpReadActivity.Companion().createIntent(activity, amount, preset)
        activity.launchIntent(intent)
    }

    fun refreshViews() {
        for (button in presetButtons) {
            val isSelected = button.text == viewModel.selectedPreset
            val mainColor = if (isSelected) R.color.text_primary else R.color.dark_blue
            val backgroundColor = if (isSelected) R.color.orange2 else R.color.white
            button.setTextColor(ContextColors.getColor(this, mainColor))
            button.setBackgroundColor(ContextColors.getColor(this, backgroundColor))
            // Listeners are reassigned on every refresh; setOnClickListener replaces the previous
            // listener, so repeated refreshes do not stack handlers.
            button.setOnClickListener { onPresetButtonClick(this, button, it) }
        }

        // Amounts are looked up by the preset string. If the map has no entry, the amount views
        // keep the visibility, colours and listeners from the previous refresh.
        val amounts = AppSettings.INSTANCE.allowedAmounts[viewModel.selectedPreset]

        if (amounts != null) {
            for (amountIndex in amounts.indices) {
                val amount = amounts[amountIndex]
                val amountView = amountViews[amountIndex]
                amountView.visibility = View.VISIBLE
                amountView.setOnClickListener { onAmountButtonClick(this, amount, it) }
                // The view whose amount equals selectedAmount gets an orange2 background with
                // text_primary text; the others get white with dark_blue text.
                val isSelected = amount == viewModel.selectedAmount
                val color = if (isSelected) R.color.orange2 else R.color.white
                amountView.setBackgroundColor(ContextColors.getColor(this, color))
                val textView = amountView.getChildAt(0) as TextView
                textView.text = this.getString(R.string.label_amount_format, amount, viewModel.selectedPreset)
                val textColor = if (isSelected) R.color.text_primary else R.color.dark_blue
                textView.setTextColor(ContextColors.getColor(this, textColor))
            }
            // Hides and detaches the unused slots. For example, with 3 amounts for the preset,
            // only the fourth view (index 3) is hidden.
            for (amountIndex in amounts.size until amountViews.size) {
                amountViews[amountIndex].setOnClickListener(null)
                amountViews[amountIndex].visibility = View.GONE
            }
        }

        // A selectedAmount of 0 means no amount is chosen, so top-up stays disabled until an
        // amount is picked.
        binding.topUpButton.isEnabled = viewModel.selectedAmount > 0
    }

    private fun onPresetButtonClick(activity: OnlineTopUpInitActivity, button: Button, view: View?) {
        val text = button.text.toString()
        activity.selectPreset(text)
    }

    private fun onAmountButtonClick(activity: OnlineTopUpInitActivity, amount: Int, view: View?) {
        activity.selectAmount(amount)
    }

    /**
     * Tapping the selected amount again toggles it off. With 500 selected, selectAmount(500) sets
     * 0 and disables top-up, while selectAmount(1000) switches the selection to 1000.
     */
    fun selectAmount(amount: Int) {
        if (amount == viewModel.selectedAmount) {
            viewModel.selectedAmount = 0
        } else {
            viewModel.selectedAmount = amount
        }
        refreshViews()
    }

    /**
     * Same rule as initViewModel: switching to a different preset clears the amount, and
     * re-tapping the current preset keeps it.
     */
    fun selectPreset(preset: String) {
        val presetChanged = viewModel.selectedPreset != preset
        if (presetChanged) {
            viewModel.selectedAmount = 0
        }
        viewModel.selectedPreset = preset
        refreshViews()
    }

    override fun createContentView(): View {
        binding = OnlineTopUpInitBinding.inflate(layoutInflater)
        val contentView = binding.root
        val contentBinding = ContentBinding.bind(contentView)
        setContentBinding(contentBinding)
        return contentView
    }

    override fun getToolbarView(): View? {
        return null
    }

    override fun getContainerView(): View {
        return binding.containerLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        setupViews()
    }
}
