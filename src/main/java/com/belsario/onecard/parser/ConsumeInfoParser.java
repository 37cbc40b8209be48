/*
 * Turns an XML reply into a list of ConsumeInfo, one per msg element under the root, in document
 * order. Each field is copied as raw text. That includes the before and after balances, which the
 * adapter later parses as numbers, and the time string that the controller filters by date. A root
 * with no msg children gives an empty list, and malformed XML throws DocumentException.
 */
package com.belsario.onecard.parser;

import com.belsario.core.util.DebugLog;
import com.belsario.onecard.model.ConsumeInfo;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 类名 ConsumeInfoParser
 * 类描述 xml 解析
 */
public class ConsumeInfoParser {

    /**
     * 解析消费信息
     */
    public static List parseConsumeInfos(String financialInfos) throws DocumentException {
        List consumeInfos = new ArrayList();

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
            // A new object is made for each msg, so list entries never share state.
            ConsumeInfo info = new ConsumeInfo();
            Element element = (Element) iterator.next();
            // Every msg must carry all seven children. A missing one makes elementText return null
            // and toString throw, which aborts the whole parse.
            info.setSerialNo(element.elementText("lsh").toString());
            info.setPosition(element.elementText("xfdd").toString());
            DebugLog.log("", "positon = " + info.getPosition());
            info.setBalanceAfter(element.elementText("xfhye").toString());
            info.setTransTime(element.elementText("xfsj").toString());
            info.setType(element.elementText("xflx").toString());
            info.setBalanceBefore(element.elementText("xfqye").toString());
            info.setAmount(element.elementText("xfje").toString());
            consumeInfos.add(info);
        }
        return consumeInfos;
    }
}
