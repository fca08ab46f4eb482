/*
 * Reads claims and description XML with SAX into ordered string lists, and writes XML text to a
 * file. The XML comes either from a file path or from a string turned into UTF-8 bytes. Each read
 * builds a fresh handler and parser, so calls share no state, and the handler's collected list is
 * the result.
 */
package org.galnedex.patent.net.zhihui.xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * 接口返回的权利要求、说明书XML的解析与保存
 */
public class PatentInterfaceXmlParse {

	public static List<String> getPatentClaims(String xmlPath) throws Exception {
		PatentClaimsXmlHandler handler = new PatentClaimsXmlHandler();
		SAXParserFactory.newInstance().newSAXParser().parse(new File(xmlPath), handler);
		return handler.getClaimsList();
	}

	public static List<String> getPatentClaimsFromContent(String xml) throws Exception {
		PatentClaimsXmlHandler handler = new PatentClaimsXmlHandler();
		SAXParserFactory.newInstance().newSAXParser().parse(toStream(xml), handler);
		return handler.getClaimsList();
	}

	public static List<String> getPatentContents(String xmlPath) throws Exception {
		PatentContentXmlHandler handler = new PatentContentXmlHandler();
		SAXParserFactory.newInstance().newSAXParser().parse(new File(xmlPath), handler);
		return handler.getContentList();
	}

	public static List<String> getPatentContentsFromContent(String xml) throws Exception {
		PatentContentXmlHandler handler = new PatentContentXmlHandler();
		SAXParserFactory.newInstance().newSAXParser().parse(toStream(xml), handler);
		return handler.getContentList();
	}

	/**
	 * 按UTF-8保存XML文本，自动创建目录
	 */
	public static void saveXml(String xml, String path) {
		File file = new File(path);
		// Creates any missing parent folders first, because FileOutputStream does not create them
		// and would fail to open the file.
		file.getParentFile().mkdirs();
		// Any existing file is overwritten, and the stream is closed even when writing fails.
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(xml.getBytes("UTF-8"));
		} catch (IOException e) {
			// Write errors are only printed and not rethrown, so the caller gets no signal.
			e.printStackTrace();
		}
	}

	private static InputStream toStream(String xml) throws IOException {
		return new ByteArrayInputStream(xml.getBytes("UTF-8"));
	}
}
