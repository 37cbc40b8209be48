/*
 * Parses an XML reply into one CardInfo by reading six child texts from each msg element under the
 * root. If there are several msg elements, each overwrites the fields, so the last one wins. With
 * no msg element, an unfilled CardInfo is returned. Malformed XML reaches the caller as a
 * DocumentException.
 */
package com.belsario.onecard.parser;

import com.belsario.onecard.model.CardInfo;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 类名 CardInfoParser
 * 类描述 xml 解析
 */
public class CardInfoParser {

    /**
     * 解析余额信息
     */
    public static CardInfo parseCardInfo(String financialInfos) throws DocumentException {
        CardInfo cardInfo = new CardInfo();
        SAXReader saxReader = new SAXReader();
        // 不加载外部实体
        saxReader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        Document document = saxReader.read(new StringReader(financialInfos));
        Element root = document.getRootElement();
        for (Iterator iterator = root.elementIterator("msg"); iterator.hasNext();) {
            Element element = (Element) iterator.next();
            // Each msg must contain all six children. elementText gives null for a missing child,
            // and toString then throws.
            cardInfo.setBalance(element.elementText("ye").toString());
            cardInfo.setPersonCode(element.elementText("rybh").toString());
            cardInfo.setCardNumber(element.elementText("kh").toString());
            cardInfo.setName(element.elementText("xm").toString());
            cardInfo.setDepartment(element.elementText("bm").toString());
            cardInfo.setSendTime(element.elementText("sendtime").toString());
        }
        return cardInfo;
    }
}
