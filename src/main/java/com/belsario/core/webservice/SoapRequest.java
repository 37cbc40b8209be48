/*
 * Sends a SOAP 1.1 call on a new background thread and delivers the result on the main thread.
 * call builds the envelope from the method name and NameValue parameters, posts it, and returns
 * the text of the first "return" element in the reply. startAsync turns any failure into an error
 * flag and posts both values to parseResult through a Handler on the main looper. Subclasses
 * implement only parseResult, which therefore runs on the UI thread.
 */
package com.belsario.core.webservice;

import android.os.Handler;
import android.os.Looper;

import com.belsario.core.model.NameValue;
import com.belsario.core.util.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * SOAP 1.1 请求：在后台线程提交，结果（return 元素的文本）回到主线程的 parseResult
 */
public abstract class SoapRequest {

	/**
	 * Used for both the connect and the read timeout, in milliseconds.
	 */
	private static final int TIMEOUT = 20000;
	/**
	 * Bound to the main looper, so posted callbacks run on the UI thread whichever thread posts
	 * them.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public SoapRequest() {
	}

	/** 提交前的准备，子类可覆盖 */
	public void prepare() {
	}

	public void startAsync(final String namespace, final String method, final String endpointUrl, final List params) {
		new Thread() {
			@Override
			public void run() {
				String result = null;
				boolean failed = false;
				try {
					result = call(namespace, method, endpointUrl, params);
				} catch (Exception e) {
					DebugLog.log(method, e.toString());
					failed = true;
				}
				final String response = result;
				final boolean error = failed;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						parseResult(response, error);
					}
				});
			}
		}.start();
	}

	private static String call(String namespace, String method, String endpointUrl, List params) throws Exception {
		StringBuilder body = new StringBuilder();
		body.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>")
				.append("<ns:").append(method).append(" xmlns:ns=\"").append(escape(namespace)).append("\">");
		if (params != null) {
			for (Object o : params) {
				// Every parameter must be a NameValue; anything else throws and is reported as a
				// failure.
				NameValue nv = (NameValue) o;
				body.append('<').append(nv.getName()).append('>')
						.append(escape(nv.getValue())).append("</").append(nv.getName()).append('>');
			}
		}
		body.append("</ns:").append(method).append("></soap:Body></soap:Envelope>");

		HttpURLConnection conn = (HttpURLConnection) new URL(endpointUrl).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		conn.setRequestProperty("SOAPAction", namespace + method);
		OutputStream out = conn.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new Exception("HTTP " + conn.getResponseCode());
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) > 0) {
			buffer.write(chunk, 0, n);
		}
		in.close();
		conn.disconnect();
		Document document = SAXReader.createDefault().read(new java.io.ByteArrayInputStream(buffer.toByteArray()));
		Element found = findReturn(document.getRootElement());
		// A reply without a "return" element gives null while the call still counts as successful.
		return found == null ? null : found.getText();
	}

	/**
	 * Depth-first search that returns the first match in document order.
	 */
	private static Element findReturn(Element element) {
		if ("return".equals(element.getName())) {
			return element;
		}
		for (Object child : element.elements()) {
			Element found = findReturn((Element) child);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String escape(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * @param response return 元素的文本；失败时为 null
	 * @param errored 连接失败或超时
	 */
	public abstract void parseResult(String response, boolean errored);
}
