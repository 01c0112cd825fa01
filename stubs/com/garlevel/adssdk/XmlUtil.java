// Stand-in for the maker's XmlUtil (absent): parses with the platform's DOM and XPath.
package com.garlevel.adssdk;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

/**
 * Parses XML bytes into a DOM Document, then finds single nodes by XPath and reads their text.
 */
public class XmlUtil {
	public static Document getXmlDocument(byte[] data) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(data));
	}

	public static Node selectSingleNode(Document doc, String xpath) throws Exception {
		return (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, doc, XPathConstants.NODE);
	}

	public static String getNodeText(Node node) {
		return node.getTextContent();
	}
}
