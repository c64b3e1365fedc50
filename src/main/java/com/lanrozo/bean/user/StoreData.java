/*
 * Holds one store's statistics as boxed integers and turns them into chart rows, a flat number
 * list and a table row. The constructor seeds eighteen counters with one value, and accumulate
 * adds another instance into them field by field to build totals. getValueList and toStringArray
 * read those same eighteen fields in one fixed order, so list positions and table columns line up.
 * Money fields are kept in hundredths of a yuan and divided by 100f on output, so 12345 is shown
 * as 123.45.
 */
package com.lanrozo.bean.user;

import java.util.ArrayList;
import java.util.List;

public class StoreData {

  // 体验情况
  private Integer firstExperienceNum;
  private Integer multipleExperienceNum;
  private Integer synergyNumByVip;
  private Integer synergyNumByUpCard;

  // 护理情况
  private Integer servicePerformance;
  private Integer serviceNum;
  private Integer serviceStandardsNum;
  private Integer avgServicePerformance;

  private Integer paidItemNum;
  private Integer freeItemNum;
  private Integer freeItemNumForVip;
  private Integer freeItemNumForNonVip;

  // 业绩情况
  private Integer basePerformance;
  private Integer basePerformanceByVip;
  private Integer basePerformanceByNonVip;
  private Integer basePerformanceByProduct;

  private Integer cooPerformance;
  private Integer cooPerformanceByInner;
  private Integer cooPerformanceByOuter;

  // 会员数量
  private Integer regularVipNum;
  private Integer activeVipNum;

  /**
   * Sets the eighteen fields that accumulate, getValueList and toStringArray read, so passing 0
   * gives a zero total ready for accumulate; freeItemNum, basePerformance and cooPerformance are
   * left null.
   */
  public StoreData(int init) {
    firstExperienceNum = multipleExperienceNum = synergyNumByVip = synergyNumByUpCard
        = servicePerformance = serviceNum = serviceStandardsNum = avgServicePerformance
        = paidItemNum = freeItemNumForVip = freeItemNumForNonVip =
        basePerformanceByNonVip = basePerformanceByProduct = basePerformanceByVip =
            cooPerformanceByInner = cooPerformanceByOuter = regularVipNum = activeVipNum = init;
  }

  /**
   * Builds thirteen rows comparing this store with targetData, and each single-series row holds
   * two values, this store first and targetData second. Three rows read freeItemNum,
   * basePerformance and cooPerformance instead of their split fields. Those must be non-null on
   * both objects here, because unboxing a null Integer throws NullPointerException.
   */
  public List<DataItem> buildCompareItems(StoreData targetData) {
    List<DataItem> items = new ArrayList<>();
    items.add(new DataItem("首次体验客人数", null,
        new Float[]{firstExperienceNum.floatValue(), targetData.firstExperienceNum.floatValue()}));
    items.add(new DataItem("多次体验客人数", null,
        new Float[]{multipleExperienceNum.floatValue(), targetData.multipleExperienceNum.floatValue()}));
    // This row has two series, so the array holds one (this store, targetData) pair per label, in
    // the same order as the two labels.
    items.add(new DataItem("增效客人\n数", new String[]{"增效", "升卡"},
        new Float[]{synergyNumByVip.floatValue(), targetData.synergyNumByVip.floatValue(),
            synergyNumByUpCard.floatValue(), targetData.synergyNumByUpCard.floatValue()}));
    items.add(new DataItem("护理客流", null,
        new Float[]{serviceNum.floatValue(), targetData.serviceNum.floatValue()}));
    items.add(new DataItem("达标客流", null,
        new Float[]{serviceStandardsNum.floatValue(), targetData.serviceStandardsNum.floatValue()}));
    items.add(new DataItem("护理实耗（元）", null,
        new Float[]{servicePerformance / 100f, targetData.servicePerformance / 100f}));
    // avgServicePerformance is shown as stored, only scaled by 100f, and no average is computed
    // here.
    items.add(new DataItem("平均单次护理实耗（元）", null,
        new Float[]{avgServicePerformance / 100f, targetData.avgServicePerformance / 100f}));
    items.add(new DataItem("实耗项目数", null,
        new Float[]{paidItemNum.floatValue(), targetData.paidItemNum.floatValue()}));
    items.add(new DataItem("赠送项目数", null,
        new Float[]{freeItemNum.floatValue(), targetData.freeItemNum.floatValue()}));
    items.add(new DataItem("基础业绩（元）", null,
        new Float[]{basePerformance / 100f, targetData.basePerformance / 100f}));
    items.add(new DataItem("合作业绩（元）", null,
        new Float[]{cooPerformance / 100f, targetData.cooPerformance / 100f}));
    items.add(new DataItem("到店会员数", null,
        new Float[]{regularVipNum.floatValue(), targetData.regularVipNum.floatValue()}));
    items.add(new DataItem("活跃会员数", null,
        new Float[]{activeVipNum.floatValue(), targetData.activeVipNum.floatValue()}));
    return items;
  }

  /**
   * Returns eighteen values in the same order as the columns after the name in toStringArray.
   * Split fields such as freeItemNumForVip and freeItemNumForNonVip appear as separate entries,
   * not as one total.
   */
  public List<Float> getValueList() {
    List<Float> values = new ArrayList<>();
    values.add(firstExperienceNum.floatValue());
    values.add(multipleExperienceNum.floatValue());
    values.add(synergyNumByVip.floatValue());
    values.add(synergyNumByUpCard.floatValue());
    // Dividing an Integer by the float 100f gives float division, so 199 yields 1.99 rather than
    // the 1 that integer division by 100 would give.
    values.add(servicePerformance / 100f);
    values.add(serviceNum.floatValue());
    values.add(serviceStandardsNum.floatValue());
    values.add(avgServicePerformance / 100f);
    values.add(paidItemNum.floatValue());
    values.add(freeItemNumForVip.floatValue());
    values.add(freeItemNumForNonVip.floatValue());
    values.add(basePerformanceByNonVip / 100f);
    values.add(basePerformanceByProduct / 100f);
    values.add(basePerformanceByVip / 100f);
    values.add(cooPerformanceByInner / 100f);
    values.add(cooPerformanceByOuter / 100f);
    values.add(regularVipNum.floatValue());
    values.add(activeVipNum.floatValue());
    return values;
  }

  /**
   * Adds target's eighteen counters into this object and leaves target unchanged, so calling it
   * once per store on an instance built with 0 yields overall totals. Each += unboxes both sides,
   * so a null field on either object throws NullPointerException, and a sum past Integer.MAX_VALUE
   * wraps to a negative value.
   */
  public void accumulate(StoreData target) {
    firstExperienceNum += target.firstExperienceNum;
    multipleExperienceNum += target.multipleExperienceNum;
    synergyNumByVip += target.synergyNumByVip;
    synergyNumByUpCard += target.synergyNumByUpCard;
    servicePerformance += target.servicePerformance;
    serviceNum += target.serviceNum;
    serviceStandardsNum += target.serviceStandardsNum;
    avgServicePerformance += target.avgServicePerformance;
    paidItemNum += target.paidItemNum;
    freeItemNumForVip += target.freeItemNumForVip;
    freeItemNumForNonVip += target.freeItemNumForNonVip;
    basePerformanceByNonVip += target.basePerformanceByNonVip;
    basePerformanceByProduct += target.basePerformanceByProduct;
    basePerformanceByVip += target.basePerformanceByVip;
    cooPerformanceByInner += target.cooPerformanceByInner;
    cooPerformanceByOuter += target.cooPerformanceByOuter;
    regularVipNum += target.regularVipNum;
    activeVipNum += target.activeVipNum;
  }

  /**
   * Returns nineteen strings: name first, then the eighteen fields in getValueList's order. Counts
   * go through Integer.toString and money through String.valueOf on the float, so 5000 prints as
   * "50.0".
   */
  public String[] toStringArray(String name) {
    return new String[]{
        name,
        firstExperienceNum.toString(),
        multipleExperienceNum.toString(),
        synergyNumByVip.toString(),
        synergyNumByUpCard.toString(),
        String.valueOf(servicePerformance / 100f),
        serviceNum.toString(),
        serviceStandardsNum.toString(),
        String.valueOf(avgServicePerformance / 100f),
        paidItemNum.toString(),
        freeItemNumForVip.toString(),
        freeItemNumForNonVip.toString(),
        String.valueOf(basePerformanceByNonVip / 100f),
        String.valueOf(basePerformanceByProduct / 100f),
        String.valueOf(basePerformanceByVip / 100f),
        String.valueOf(cooPerformanceByInner / 100f),
        String.valueOf(cooPerformanceByOuter / 100f),
        regularVipNum.toString(),
        activeVipNum.toString(),
    };
  }
}
