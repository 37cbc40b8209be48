/*
 * Checks, against Robolectric's resource table, that every static int in the hand-written id
 * classes equals the id the table gives its name. idClasses gathers the five root classes plus
 * each compiled R$ class found under target/classes below com/belsario. The test maps each class
 * to a resource type, looks each field up in package com.belsario, and collects all mismatches
 * into one assertion.
 */
package com.belsario;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every id written in the R classes and the root Ids classes is the one the compiled resource table gives its name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsMatchTheResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<String>();
        int checked = 0;
        for (Class<?> c : idClasses()) {
            String type = c.getSimpleName();
            // Root classes are named for their content, so they are mapped to a resource type by
            // hand; nested R classes use their simple name, such as drawable.
            if (c == ViewIds.class) type = "id";
            if (c == LayoutRes.class) type = "layout";
            if (c == ColorIds.class) type = "color";
            if (c == DrawableIds.class) type = "drawable";
            if (c == StyleRes.class) type = "style";
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                int id = res.getIdentifier(f.getName(), type, "com.belsario");
                // Names the table does not know are skipped, not failed, so only resources present
                // in the build are counted.
                if (id == 0) continue;
                checked++;
                if (f.getInt(null) != id) wrong.add(c.getName() + "." + f.getName());
            }
        }
        // The message lists the wrong fields and how many were checked, so a pass that checked
        // nothing still shows a zero count.
        assertEquals("wrong ids (of " + checked + "): " + wrong, 0, wrong.size());
    }

    private static List<Class<?>> idClasses() throws ClassNotFoundException {
        List<Class<?>> out = new ArrayList<Class<?>>();
        out.add(ViewIds.class);
        out.add(LayoutRes.class);
        out.add(ColorIds.class);
        out.add(DrawableIds.class);
        out.add(StyleRes.class);
        // A relative path, so the test must run from the module root after the main classes are
        // compiled.
        File base = new File("target/classes");
        collect(base, new File(base, "com/belsario"), out);
        return out;
    }

    private static void collect(File base, File dir, List<Class<?>> out) throws ClassNotFoundException {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                collect(base, f, out);
            } else if (f.getName().matches("R\\$(?!styleable)\\w+\\.class") && !f.getParentFile().equals(new File(base, "com/belsario"))) {
                String path = f.getPath().substring(base.getPath().length() + 1);
                // For example, target/classes/com/belsario/studentinfo/R$id.class becomes
                // com.belsario.studentinfo.R$id, the binary name Class.forName needs.
                out.add(Class.forName(path.replace(".class", "").replace(File.separatorChar, '.')));
            }
        }
    }
}
