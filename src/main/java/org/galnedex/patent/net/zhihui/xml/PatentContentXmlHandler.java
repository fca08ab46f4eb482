/*
 * Collects the invention title and the text of each p element from a SAX parse into one list, in
 * document order. Paragraph text is buffered between startElement and endElement, then stored with
 * whitespace and the two-byte character in utf8Space removed. Title text is added as it arrives
 * instead. contentList is created in startDocument, so getContentList returns null until parsing
 * starts.
 */
package org.galnedex.patent.net.zhihui.xml;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 专利说明书请求接口返回的Xml文件处理类
 */
public class PatentContentXmlHandler extends DefaultHandler {
	
	
	private List<String> contentList = null;
	private String currentTag;
	public static final String TitleTag = "invention-title";
	public static final String sectionTag = "p";
	private boolean isContinue=false;
	private static final String utf8Space = new String(new byte[]{(byte) 0xc2, (byte) 0xa0}, StandardCharsets.UTF_8);
	StringBuilder s = null;
	
	@Override
	public void startDocument(){
		 contentList = new ArrayList<String>();
	}  
	 
	    @Override  
	    public void endDocument() { 

	    } 
	  
	    @Override  
	    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {  
	       currentTag = qName;
	       if(sectionTag.equals(qName)){
	    	   s = new StringBuilder();
	    	   isContinue=true;
	       }
	    } 
	  
	    @Override  
	    public void characters(char[] ch, int start, int length) throws SAXException {  
	        if(null == currentTag) return;  
	        if(TitleTag.equals(currentTag)) {  
	        	// Each characters call adds its own entry with whitespace kept, so a title that
	        	// the parser delivers in several chunks yields several entries.
	        	contentList.add(new String(ch, start, length));
	        }  
	        if(isContinue) {  
		          s.append(new String(ch, start, length));
		    }
	    }
	  
	    @Override  
	    public void endElement(String uri, String localName, String qName) throws SAXException {  
	    	// Text after the title closes is no longer title text.
	    	if(TitleTag.equals(qName)){
	    		// Until the next start tag, characters returns early, so paragraph text arriving
	    		// in that gap is dropped as well.
	    		currentTag = null;
	    	}
	    	if(sectionTag.equals(qName)){
	    		contentList.add(s.toString().replaceAll("["+"\\s"+utf8Space+"]", ""));  
	    		isContinue=false;
	    	}
	    }
	  
	    public List<String> getContentList() {  
	        return contentList;  
	    }

}
