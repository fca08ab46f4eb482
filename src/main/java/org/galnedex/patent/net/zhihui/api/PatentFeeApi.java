/*
 * Retrieves patent fee records by application number, combining a local store (PatentFeeService)
 * with the remote interface. The plain methods read local rows first and call the interface only
 * when nothing suitable is stored, saving what they fetch. The WithoutSave methods query the
 * interface alone and never write. Fee-type lookups keep only fees whose type equals the requested
 * one exactly. Interface failures are printed and turn into a null list.
 */
package org.galnedex.patent.net.zhihui.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.model.PatentFee;
import org.galnedex.patent.net.zhihui.parse.PatentFeeParse;
import org.galnedex.patent.net.zhihui.service.PatentFeeService;
import org.springframework.stereotype.Component;

@Component
public class PatentFeeApi {
    @Resource
    private PatentInterfaceHttpClient patentInterfaceHttpClient;

    @Resource
    private PatentFeeParse patentFeeParse;

    @Resource
    private PatentFeeService patentFeeService;

    /**
     * 根据申请号检索专利费用（未剔除重复的数据）
     *
     * @param appNumber
     * @return
     */
    public List<PatentFee> getByAppNumber(String appNumber) {
        return getByAppNumber(appNumber, null);
    }

    /**
     * 根据申请号检索专利费用，不保存到本地
     *
     * @param appNumber
     * @return
     */
    public List<PatentFee> getByAppNumberWithoutSave(String appNumber) {
        return getByAppNumberWithoutSave(appNumber, null);
    }

    /**
     * 根据申请号，日期检索专利费用（未剔除重复的数据）
     *
     * @param appNumber
     * @return
     */
    public List<PatentFee> getByAppNumber(String appNumber, Date date) {
        // The local query runs first. A null or empty result triggers getFeesFromInterface, which
        // also saves what it fetches, so a repeat call for the same number and date can be served
        // locally.
        List<PatentFee> fees = patentFeeService.getPatentFeeByAppNumber(appNumber, date);

        if (null == fees || fees.size() == 0) { //查询接口
            // eq is false here, while the sync path passes true; what eq changes is decided inside
            // the HTTP client.
            fees = getFeesFromInterface(appNumber, date, false);
        }
        return fees;
    }

    /**
     * 根据申请号，日期检索专利费用，不保存到本地
     *
     * @param appNumber
     * @return
     */
    public List<PatentFee> getByAppNumberWithoutSave(String appNumber, Date date) {
        // Never reads or writes local storage, and returns null if the request or parsing throws.
        return getFeesFromInterfaceWithoutSave(appNumber, date, false);
    }

    /**
     * 根据申请号，费用类型检索专利费用
     *
     * @param appNumber
     * @param feeType
     * @return
     */
    public PatentFee[] getByAppNumberAndFeeType(String appNumber, String feeType) {
        return getByAppNumberAndFeeType(appNumber, feeType, null);

    }

    /**
     * 根据申请号，费用类型检索专利费用，不保存到本地
     *
     * @param appNumber
     * @param feeType
     * @return
     */
    public PatentFee[] getByAppNumberAndFeeTypeWithoutSave(String appNumber, String feeType) {
        return getByAppNumberAndFeeTypeWithoutSave(appNumber, feeType, null);
    }


    /**
     * Linear scan that calls feeType.equals on each fee's type, so feeType must not be null; a fee
     * with a null type never matches.
     */
    private boolean containsFeeType(List<PatentFee> fees, String feeType) {

        for (PatentFee fee : fees) {
            if (feeType.equals(fee.getFeeType())) {
                return true;
            }
        }

        return false;
    }


    /**
     * 接口上获取费用
     *
     * @param
     * @return
     */
    public List<PatentFee> getFeesFromInterface(String appNumber, Date date, boolean eq) {
        List<PatentFee> fees = null;
        try {
            JSONArray resultJson = patentInterfaceHttpClient.getFees(appNumber, date, eq);
            fees = patentFeeParse.parsePatentFeeFromJson(resultJson);
            // Only a non-empty parsed list is saved. If save throws, the parsed list is still
            // returned, just not stored. If the request or parse throws, null is returned.
            if (fees != null && fees.size() > 0) {
                patentFeeService.save(fees);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fees;
    }

    /**
     * 接口上获取费用,不保存到本地
     *
     * @param
     * @return
     */
    private List<PatentFee> getFeesFromInterfaceWithoutSave(String appNumber, Date date, boolean eq) {
        List<PatentFee> fees = null;
        try {
            JSONArray resultJson = patentInterfaceHttpClient.getFees(appNumber, date, eq);
            fees = patentFeeParse.parsePatentFeeFromJson(resultJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fees;
    }


    /**
     * 根据申请号，费用类型检索专利费用
     *
     * @param appNumber
     * @param feeType
     * @param payDate   最近的截止日
     * @return
     */
    public PatentFee[] getByAppNumberAndFeeType(String appNumber, String feeType, Date payDate) {
        // Loads every locally stored fee for the number, with no date filter.
        List<PatentFee> fees = patentFeeService.getPatentFeeByAppNumber(appNumber, null);//查询

        if (null != fees && fees.size() != 0) {
            if (null != fees && fees.size() > 0) {
                // The first row's pay date stands for the newest local pay date, so the outcome
                // depends on the order in which the service returns rows.
                Date maxDate = fees.get(0).getPayDate();
                // 本地没有该类型费用，或给定日期晚于本地最新缴费日时，从接口补充获取
                if (!containsFeeType(fees, feeType)
                        || containsFeeType(fees, feeType) && null != payDate && payDate.after(maxDate)) {
                    // Say the first local row is dated D1. If payDate D2 is after D1, the
                    // interface is queried from D2. If the type is missing locally and payDate is
                    // null or not after D1, the query starts from D1.
                    if (null != payDate && payDate.after(maxDate)) {
                        maxDate = payDate;
                    }
                    // The fetched list replaces the local one entirely, so the filter below sees
                    // only interface rows; if the call fails, fees becomes null and the method
                    // returns null.
                    fees = getFeesFromInterface(appNumber, maxDate, false);
                }
            }
        } else {//本地没有 调用
            // With no local rows, everything is fetched with no date and saved.
            fees = getFeesFromInterface(appNumber, null, false);//调用获取接口并保存
        }

        List<PatentFee> feeList = new ArrayList<PatentFee>();

        if (null != fees && fees.size() > 0) {
            for (PatentFee fee : fees) {
                if (feeType.equals(fee.getFeeType())) {
                    feeList.add(fee);
                }
            }
        }
        // Returns null rather than an empty array when no fee of the requested type is found.
        if (feeList.size() > 0) {
            PatentFee[] feeArr = new PatentFee[feeList.size()];
            feeList.toArray(feeArr);
            return feeArr;
        }
        return null;
    }

    /**
     * 根据申请号，费用类型检索专利费用，不保存到本地
     *
     * @param appNumber
     * @param feeType
     * @return
     */
    public PatentFee[] getByAppNumberAndFeeTypeWithoutSave(String appNumber, String feeType, Date payDate) {
        // The list helper always returns a list, possibly empty, so size needs no null check here.
        List<PatentFee> feeList = getByAppNumberAndFeeTypeWithoutSave2List(appNumber, feeType, payDate);
        if (feeList.size() > 0) {
            PatentFee[] feeArr = new PatentFee[feeList.size()];
            feeList.toArray(feeArr);
            return feeArr;
        }
        return null;
    }

    /**
     * 根据申请号，费用类型、日期检索专利费用，不保存到本地
     *
     * @param appNumber
     * @param feeType
     * @return
     */

    public List<PatentFee> getByAppNumberAndFeeTypeWithoutSave2List(String appNumber, String feeType, Date payDate) {
        List<PatentFee> feeList = new ArrayList<PatentFee>();
        // payDate is forwarded as the query date, with eq false; nothing is saved.
        List<PatentFee> fees = getFeesFromInterfaceWithoutSave(appNumber, payDate, false);
        if (null != fees && fees.size() > 0) {
            for (PatentFee fee : fees) {
                if (feeType.equals(fee.getFeeType())) {
                    feeList.add(fee);
                }
            }
        }
        return feeList;
    }


    /**
     * 根据申请号，费用类型检索专利费用 从本地数据
     *
     * @param appNumber
     * @param feeType
     * @return
     */

    @Deprecated
    public PatentFee[] getByAppNumberAndFeeTypeFromLocal(String appNumber, String feeType) {
        // Seeds local storage from the interface when it is empty, then re-reads by type from the
        // service. It relies on that second query seeing the rows saved by the first, which is why
        // the fetched list is discarded.
        List<PatentFee> fees = patentFeeService.getPatentFeeByAppNumber(appNumber, null);//查询

        if (null == fees || fees.size() == 0) {//本地没有 调用
            getFeesFromInterface(appNumber, null, false);//调用获取接口并保存
        }


        fees = patentFeeService.getPatentFeeByAppNumberAndFeeType(appNumber, feeType);

        if (fees.size() > 0) {
            PatentFee[] feeArr = new PatentFee[fees.size()];
            fees.toArray(feeArr);
            return feeArr;
        }
        return null;
    }

    /*
     * 根据条件查询专利费用，不保存到本地
     *
     * @param condition 查询条件
     * @param size 条数
     * @return List<PatentFee>
     */
    public List<PatentFee> getFeesFromInterfaceWithoutSave(String condition, int size) {
        List<PatentFee> fees = null;
        try {
            // Sends the free-form condition with 0 and size as the range arguments; the null last
            // argument is interpreted by the client.
            JSONArray resultJson = patentInterfaceHttpClient.getYearFees(condition, 0, size, null);
            fees = patentFeeParse.parsePatentFeeFromJson(resultJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fees;
    }

    /**
     * 根据申请号检索缴费年限
     *
     * @param appNumber
     * @return
     */
    public int getFeeYear(String appNumber) {
        // Returns 0 both when the parser yields 0 and when any exception occurs, so callers cannot
        // tell a failure from a zero year count.
        try {
            JSONArray resultJson = patentInterfaceHttpClient.getYearFees(appNumber, true);
            return patentFeeParse.parsePatentFeeYearFromJson(resultJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


}
