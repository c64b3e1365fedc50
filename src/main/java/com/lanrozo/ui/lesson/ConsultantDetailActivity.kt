/*
 * Shows one consultant passed in the launching Intent as a Parcelable under KEY_CONSULTANT. The
 * consultant itself is shown as a single item from ConsultantAdapter2, and the entries of its
 * counselorDesc come after it from ConsultantDetailAdapter. Both adapters are joined in one
 * RecyclerView through a ConcatAdapter.
 */
package com.lanrozo.ui.lesson

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.lanrozo.adapter.ConsultantAdapter2
import com.lanrozo.adapter.ConsultantDetailAdapter
import com.lanrozo.bean.Consultant
import com.lanrozo.databinding.ActivityConsultantDetailBinding
import unnamed.setStatusBarColorDefault

class ConsultantDetailActivity : AppCompatActivity() {

    companion object {

        /**
         * [com.lanrozo.bean.Consultant]
         */
        const val KEY_CONSULTANT = "key_consultants"
    }

    private val binding by lazy {
        ActivityConsultantDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated lazily on first use here, so toolBar and rv exist before they
        // are accessed below.
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }

        // API 33 and above use the class-typed getParcelableExtra, and older versions use the
        // untyped overload. Either way the result is null when the extra is missing.
        val consultant: Consultant? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    KEY_CONSULTANT,
                    Consultant::class.java
                )
            } else {
                intent.getParcelableExtra<Consultant>(KEY_CONSULTANT)
            }

        val consultantAdapter = ConsultantAdapter2()
        val consultantDetailAdapter = ConsultantDetailAdapter()

        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@ConsultantDetailActivity)
            addItemDecoration(RecyclerLinearDivider(dp(20), 0))
            setHasFixedSize(true)
            // The ConcatAdapter order puts the consultant row above the detail rows.
            adapter = ConcatAdapter(consultantAdapter, consultantDetailAdapter)
        }
        // Wraps the consultant in a one-item list even when it is null, so the first adapter
        // always gets exactly one entry.
        consultantAdapter.submitList(listOf(consultant))
        consultantDetailAdapter.submitList(consultant?.counselorDesc)
    }

}
