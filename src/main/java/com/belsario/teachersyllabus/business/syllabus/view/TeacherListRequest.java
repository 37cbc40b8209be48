package com.belsario.teachersyllabus.business.syllabus.view;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.util.CommonUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Asks the server's GetTeacherList SOAP operation for teachers matching a search string and turns
 * the XML reply into TeacherInfo objects. The constructor builds the parameters and starts the
 * call at once. parseResult then receives the reply text and reports either onFailure, or
 * onSuccess with the parsed list, to the QueryCallback.
 */
public class TeacherListRequest extends SoapRequest {
	final TeacherSyllabusQueryPage queryPage;
	private QueryCallback callback = null;
	private Context context = null;

	public TeacherListRequest(TeacherSyllabusQueryPage page, Context context,
			QueryCallback callback, String searchStr) {
		this.queryPage = page;
		this.context = context;
		this.callback = callback;
		List params = new ArrayList();
		// The strKey signature is built over the search string from the stored user info; count is
		// sent as "0".
		String signature_temp = UserInfo.init(context).buildSignature(
				searchStr);
		params.add(new NameValue("username", searchStr));
		params.add(new NameValue("count", String.valueOf(0)));
		params.add(new NameValue("strKey", signature_temp));
		// The fields are assigned before startAsync because parseResult uses the callback.
		this.startAsync("http://service.jw.com/", "GetTeacherList",
				AppUtils.getServerUrl(context)
						+ "/zfmobile_port/webservice/jw/EducationalPortXMLService",
				params);
	}

	private List<TeacherInfo> parseTeachers(String xmlDatas) {
		List<TeacherInfo> teacherList = new ArrayList<TeacherInfo>();
		teacherList.clear();
		// Each "<br>" is turned into ";" so the reply can be read as XML, since an unclosed br tag
		// is not well formed.
		String xml = xmlDatas.replace("<br>", ";");
		SAXReader reader = new SAXReader();
		try {
			// do not resolve external entities from the response
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// the parser does not support these features; keep its defaults
		}
		StringReader in = new StringReader(xml);
		try {
			Document doc = reader.read(in);
			Element envelop = doc.getRootElement();
			// Each row element under the root becomes one teacher. Rows without xm or zgh text are
			// skipped, and a missing bm becomes an empty department.
			Iterator iter = envelop.elementIterator("row");
			while (iter.hasNext()) {
				Element grandElement = (Element) iter.next();
				if (grandElement != null) {
					TeacherInfo currentTeacherInfo = new TeacherInfo(queryPage);

					String dept = grandElement.elementText("bm");
					if (dept == null) {
						dept = "";
					}
					String code = grandElement.elementText("zgh");
					String name = grandElement.elementText("xm");
					if (!CommonUtils.isEmpty(name)
							&& !CommonUtils.isEmpty(code)) {
						currentTeacherInfo.name = name;
						currentTeacherInfo.code = code;
						currentTeacherInfo.department = dept;
						teacherList.add(currentTeacherInfo);

					}
				}
			}
			return teacherList;
		} catch (DocumentException e) {
			// A parse error falls through to the final return, which gives an empty list when
			// reading the document failed.
			e.printStackTrace();
		}
		return teacherList;
	}

	@Override
	public void parseResult(String result, boolean hasIoException) {
		// An empty reply or an I/O error reports failure with an empty message.
		if (CommonUtils.isEmpty(result) || hasIoException) {
			this.callback.onFailure("");
			return;
		}
		List teachers = parseTeachers(result);
		this.callback.onSuccess(teachers);
	}
}
