package com.lanrozo.ui.user.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrozo.R
import com.lanrozo.bean.ProfileAnalysis
import com.lanrozo.bean.other.PieChartEntity
import com.lanrozo.view.ColumnarChartView
import com.lanrozo.view.PieChartView
import com.lanrozo.view.TitleBar
import com.lanrozo.viewmodel.CustomerProfileViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.setStatusBarColorDefault

/**
 * 客户画像分析
 */
class CustomerProfileAnalysisActivity : AppCompatActivity() {

    /**
     * The first chart is a pie chart and the other five are columnar charts; all six are lateinit
     * and are bound in onCreate before the observer that fills them is registered.
     */
    private lateinit var chart1: PieChartView
    private lateinit var chart2: ColumnarChartView
    private lateinit var chart3: ColumnarChartView
    private lateinit var chart4: ColumnarChartView
    private lateinit var chart5: ColumnarChartView
    private lateinit var chart6: ColumnarChartView

    /**
     * 顾客充值分析
     */
    private fun analysisBalance(profile: ProfileAnalysis) {
        // Each columnar chart takes its bucket values first and its axis labels second, and the
        // label array is read from resources in the same order as the buckets.
        chart5.setData(
            profile.getBalanceBuckets(),
            resources.getStringArray(R.array.cardBalanceData).toList()
        )
    }

    // 有效客户分析
    private fun analysisEffectiveMan(profile: ProfileAnalysis) {
        // Indices 0, 1 and 2 give three dormancy groups, which map in order to the green, amber
        // and red slices below.
        val c1 = profile.getDormantCount(0)
        val c2 = profile.getDormantCount(1)
        val c3 = profile.getDormantCount(2)
        // Converting to Float makes each division a fraction of the whole; for example, counts 2,
        // 3 and 5 give a total of 10 and slice shares of 0.2, 0.3 and 0.5.
        val total = (c1 + c2 + c3).toFloat()

        // Each slice has an empty name, a count label such as "2 个", its share and its colour.
        val dataSet = mutableListOf(
            PieChartEntity(
                "",
                "$c1 个",
                c1 / total,
                Color.parseColor("#4FB160")
            ),
            PieChartEntity(
                "",
                "$c2 个",
                c2 / total,
                Color.parseColor("#F0A932")
            ),
            PieChartEntity(
                "",
                "$c3 个",
                c3 / total,
                Color.parseColor("#EE5651")
            )
        )

        chart1.setData(dataSet)
    }

    // 顾客年龄分析
    private fun analysisManAge(profile: ProfileAnalysis) {
        chart2.setData(
            profile.getAgeBuckets(),
            resources.getStringArray(R.array.customersAgeData).toList()
        )
    }

    // 顾客客留分析
    private fun analysisManRetain(profile: ProfileAnalysis) {
        chart3.setData(
            profile.getKeepBuckets(),
            resources.getStringArray(R.array.customersRetainData).toList()
        )
    }

    // 消费分析
    private fun analysisSpending(profile: ProfileAnalysis) {
        chart6.setData(
            profile.getSpendingBuckets(),
            resources.getStringArray(R.array.yearSpendingData).toList()
        )
    }

    // 商品分类分析
    private fun analysisTopItem(profile: ProfileAnalysis) {
        // The callback's first list holds the labels and its second holds the values. When there
        // are no labels, a single zero bar labelled "暂无数据" keeps the chart populated.
        profile.forEachGoods { list1, list2 ->
            if (list1.isEmpty()) {
                chart4.setData(mutableListOf(0), mutableListOf("暂无数据"))
            } else {
                chart4.setData(list2, list1)
            }
        }
    }

    /**
     * Each analysis fills its own chart from the same data, so the call order has no effect on the
     * result.
     */
    private fun onSuccess(data: ProfileAnalysis) {
        analysisEffectiveMan(data)

        analysisManAge(data)

        analysisManRetain(data)

        analysisTopItem(data)

        analysisBalance(data)

        analysisSpending(data)
    }

    private fun onFailure() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_profile_analysis)

        setStatusBarColorDefault(true)

        findViewById<TitleBar>(R.id.title_bar).setNavigationOnClickListener { finish() }

        val vm = getViewModel<CustomerProfileViewModel>()

        // These views must be bound before the observer below runs, because its callback writes
        // into them.
        chart1 = findViewById(R.id.pie1)
        chart2 = findViewById(R.id.pie2)
        chart3 = findViewById(R.id.pie3)
        chart4 = findViewById(R.id.pie4)
        chart5 = findViewById(R.id.pie5)
        chart6 = findViewById(R.id.pie6)

        vm.data.observe(this) { result ->
            result.onResult { onSuccess(it) }
            result.onFailure { _, _ -> onFailure() }
        }

        // The request is sent after the observer is registered, so its result reaches onSuccess;
        // shopId falls back to -1 when the extra is absent.
        vm.getData(intent.getIntExtra("shopId", -1))
    }

}
