/*
 * Collects the text of each claim element from a SAX parse into a list, with whitespace and the
 * two-byte character in utf8Space removed. startElement opens a buffer and sets isContinue,
 * characters appends to the buffer, and endElement stores it. Text in child elements of a claim
 * therefore joins that claim. claimsList exists only after startDocument, so getClaimsList returns
 * null before parsing begins.
 */
package org.galnedex.patent.net.zhihui.xml;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 专利权利要求书请求接口返回的Xml文件处理类
 */
public class PatentClaimsXmlHandler extends DefaultHandler {
	
	private List<String> claimsList = null;
	private String currentTag;
	public static final String claim = "claim";
	public int count = 0;
	private boolean isContinue=false;
	private static final String utf8Space = new String(new byte[]{(byte) 0xc2, (byte) 0xa0}, StandardCharsets.UTF_8);
	private StringBuilder s = null;
	
	@Override
	public void startDocument(){
		claimsList = new ArrayList<String>();
	}
	 
	    @Override  
	    public void endDocument() { 

	    } 
	  
	    @Override  
	    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {  
	       currentTag = qName;
	       if(claim.equals(qName)){
	    	   s = new StringBuilder();
	    	   isContinue=true;
	    	   // count tallies opened claim elements and is never reset, so reusing the handler
	    	   // adds to the old total.
	    	   count++;
	       }
	    } 
	  
	    @Override  
	    public void characters(char[] ch, int start, int length) throws SAXException {  
	        if(null == currentTag) return;  
	        if(isContinue) {  
	          s.append(new String(ch, start, length));
	        }  
	    }
	  
	    @Override  
	    public void endElement(String uri, String localName, String qName) throws SAXException {
	    	if(claim.equals(qName)){
	    		// All whitespace goes, not just the ends, e.g. "1. A device" is stored as
	    		// "1.Adevice".
	    		claimsList.add(s.toString().replaceAll("["+"\\s"+utf8Space+"]", ""));  
	    		isContinue=false;
	    	}  
	    }
	  
	    public List<String> getClaimsList() {  
	        return claimsList;  
	    }

}
