package org.galnedex.patent.net.zhihui.country;

import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.model.PatentDirection;

/**
 * <p>
 *
 * 专利返回数据解析接口类(按每个国家分别体现接口里的方法)
 *
 */
public interface PatentParseInterface {
    /**
     * 从json中解析出专利对象PatentDirection，并转换Xml数据（保存xmlData字段）
     *
     * @param patentJson
     * @return
     * @throws Exception
     */
    public PatentDirection parsePatentDirectionFromJson(JSONObject patentJson) throws Exception;

    /**
     * 从json中解析出专利对象PatentDirection，不转换Xml数据
     *
     * @param patentJson
     * @return
     * @throws Exception
     */
    public PatentDirection parsePatentDirectionFromJsonWithoutSaveXml(JSONObject patentJson) throws Exception;
}
