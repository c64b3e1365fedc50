/*
 * Lets the user enter an invoice title and tax number and returns them to the caller as a
 * PayField.InvoiceInformation extra. start() launches it for result with request code 1007 and
 * passes any existing invoice, which onCreate copies into the two fields. The top bar's right
 * button checks both trimmed fields and shows a toast for the first empty one. Otherwise it sets
 * RESULT_OK with the trimmed values and finishes. Back navigation finishes without setting a
 * result, so the caller gets RESULT_CANCELED.
 */
package com.lanrozo.ui.shop.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.lanrozo.R
import com.lanrozo.bean.PayField
import com.lanrozo.databinding.ActivityInputInvoiceBinding
import unnamed.ToastUtils
import unnamed.setStatusBarColorDefault

class InputInvoiceActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivityInputInvoiceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setStatusBarColorDefault(true)

        binding.topBar
            .setTitleText(getString(R.string.input_invoice))
            .setRightText(getString(R.string.sure))
            .setRightClickListener {
                // trim { it <= ' ' } drops leading and trailing spaces and control characters, so
                // a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(binding.etRise.text.toString().trim { it <= ' ' })) {
                    ToastUtils.show(this, "请输入发票抬头")
                    return@setRightClickListener
                }
                if (TextUtils.isEmpty(binding.etDuty.text.toString().trim { it <= ' ' })) {
                    ToastUtils.show(this, "请输入税号")
                    return@setRightClickListener
                }
                val intent = Intent()
                intent.putExtra(
                    "invoice", PayField.InvoiceInformation(
                        binding.etRise.text.toString().trim { it <= ' ' },
                        binding.etDuty.text.toString().trim { it <= ' ' }
                    )
                )

                setResult(RESULT_OK, intent)
                finish()
            }
            .setNavigationOnClickListener {
                finish()
            }

        // The same "invoice" key is used to read the prefill and to return the result. A null
        // extra leaves both fields empty.
        val invoice = intent.getParcelableExtra<PayField.InvoiceInformation>("invoice")
        invoice?.let {
            binding.etRise.setText(it.invoiceTitle)
            binding.etDuty.setText(it.invoiceNumber)
        }
    }

    companion object {
        fun start(context: Activity, invoice: PayField.InvoiceInformation?) {
            val intent = Intent(context, InputInvoiceActivity::class.java)
            intent.putExtra("invoice", invoice)
            context.startActivityForResult(intent, 1007)
        }
    }
}
