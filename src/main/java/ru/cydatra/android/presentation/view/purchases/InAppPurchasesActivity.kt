/*
 * Fills the purchase screen once, on create: the finances label comes from manager, and the buy
 * button starts a Billing purchase and shows a toast when purchase returns false.
 */
package ru.cydatra.android.presentation.view.purchases

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.stub.billing.Billing

/**
 * Shows the manager's finances and buys more through the app store's billing; when nothing was
 * bought the finances stay as they were and the user is told so.
 */
class InAppPurchasesActivity : CydatraActivity() {

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_in_app_purchases)
        val amount = findViewById<TextView>(R.id.fm_amount)
        // money is text. A missing manager or missing money shows 0. Otherwise the text is parsed
        // to an Int, formatted by AndroidUtils.decimalFormat, placed into fm_format, and prefixed
        // with the fm_amount label and a colon.
        amount.text = getString(R.string.fm_amount) + ": " +
                String.format(getString(R.string.fm_format), AndroidUtils.decimalFormat.format((manager?.money ?: "0").toInt()))
        findViewById<Button>(R.id.buy_finances).setOnClickListener {
            if (!Billing.purchase(PRODUCT_MANAGER_FINANCES)) {
                Toast.makeText(this, R.string.dialog_general_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        private const val PRODUCT_MANAGER_FINANCES = "manager_finances"
    }
}
