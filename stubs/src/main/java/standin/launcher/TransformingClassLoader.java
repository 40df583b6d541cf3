package standin.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for the transforming class loader of Forge's launcher: child-first, it passes the bytes
 * of each class it defines through Mixin. The JDK, Mixin and its libraries, JUnit, Surefire and
 * the launcher itself come from the parent. It can also serve as the JVM's system class loader.
 */
public class TransformingClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.", "com.google.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven.",
            "standin.launcher."};

    static {
        registerAsParallelCapable();
    }

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    /** The bytes of a class on the class path, or null for none or one of the JDK's. */
    static byte[] classBytes(String internalName) throws IOException {
        URL url = TransformingClassLoader.class.getClassLoader().getResource(internalName + ".class");
        if (url == null || url.getProtocol().equals("jrt")) {
            return null;
        }
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                for (String prefix : PARENT_FIRST) {
                    if (name.startsWith(prefix)) {
                        return super.loadClass(name, resolve);
                    }
                }
                byte[] bytes;
                try {
                    bytes = classBytes(name.replace('.', '/'));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                if (bytes == null) {
                    return super.loadClass(name, resolve);
                }
                IMixinTransformer transformer = Launcher.transformer();
                if (transformer != null) {
                    bytes = transformer.transformClassBytes(name, name, bytes);
                }
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }
}
