// Stand-in for ARouter's ClassUtils: the library finds its generated route classes by reading the app's dex files, which a JVM host (Robolectric) does not have; this finds them on the class path.
package com.alibaba.android.arouter.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassUtils {

    /** Names of the classes directly in packageName, from every class-path root that holds it. */
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = context.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if (root.openConnection() instanceof JarURLConnection) {
                JarURLConnection connection = (JarURLConnection) root.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(path + "/")) {
                            add(classNames, packageName, name.substring(path.length() + 1));
                        }
                    }
                }
            } else {
                String[] files = new File(URI.create(root.toString())).list();
                for (String file : files == null ? new String[0] : files) {
                    add(classNames, packageName, file);
                }
            }
        }
        return classNames;
    }

    private static void add(Set<String> classNames, String packageName, String name) {
        if (name.endsWith(".class") && name.indexOf('/') < 0) {
            classNames.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
        }
    }
}
