/*
 * Turns the service's XML reply into a DownloadInfo by reading the FILENAME, ADJUNCTID and
 * DOWNLOADURL children of each DOWNLOAD element under the root.
 */
package com.belsario.filedownload.business.filedownload.parser;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.filedownload.business.filedownload.model.DownloadInfo;

public class DownloadParser {
    public static DownloadInfo parse(String xml) throws DocumentException {
        
        DownloadInfo downloadInfo = new DownloadInfo();
        
        SAXReader reader = new SAXReader();
        // external entities resolve to nothing
        reader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        Document doc = reader.read(new StringReader(xml));
        Element root = doc.getRootElement();

        Iterator<?> iter = root.elementIterator("DOWNLOAD");
        // Each DOWNLOAD overwrites the previous values, so the last one wins; with none, all
        // fields stay null.
        while (iter.hasNext()) {
            Element download = (Element) iter.next();
            // elementText returns null for a missing child, so toString throws
            // NullPointerException, which FileModelRequest reports as failure.
            String fileName = download.elementText("FILENAME").toString();
            downloadInfo.setFileName(fileName);
            String adjunctId = download.elementText("ADJUNCTID").toString();
            downloadInfo.setAdjunctId(adjunctId);
            String downloadUrl = download.elementText("DOWNLOADURL").toString();
            downloadInfo.setDownloadUrl(downloadUrl);
        }
        return downloadInfo;
    }

}
