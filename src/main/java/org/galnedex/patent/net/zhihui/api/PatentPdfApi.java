/*
 * Looks up the PDF link for a publication number and date through the remote interface, and reads
 * the link out of the reply with PatentPdfParse.
 */
package org.galnedex.patent.net.zhihui.api;

import java.util.Date;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.parse.PatentPdfParse;
import org.springframework.stereotype.Component;

@Component
public class PatentPdfApi {
    @Resource
    private PatentInterfaceHttpClient patentInterfaceHttpClient;
    @Resource
    private PatentPdfParse patentPdfParse;

    public String getPatentPdfLink(String pubNumber, Date pubDate) {
        // A null or empty pubNumber skips the request. That case and any exception both return an
        // empty string; otherwise the parser's value is returned as is.
        if (null != pubNumber && !"".equals(pubNumber)) {
            try {
                JSONObject resultJson = patentInterfaceHttpClient.getPatentPdfLink(pubNumber, pubDate);
                return patentPdfParse.getPatentPdfLink(resultJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

}
