package standin.launcher;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for Forge's mod loading: applies the mixin configs named by the jars' MixinConfigs
 * manifest entries with the real Sponge Mixin, constructs each mod's @Mod class (found in the folder
 * of its META-INF/mods.toml) inside the transforming class loader, then runs the class named by the first
 * argument there. Surefire starts the JVM with the transforming loader as the system class loader
 * and calls loadMods itself.
 */
public final class Launcher {
    private static final ClassLoader OWN = Launcher.class.getClassLoader();
    private static ClassLoader loader;
    private static IMixinTransformer transformer;
    private static boolean booting;
    private static boolean modsLoaded;

    public static void main(String[] args) throws Exception {
        loadMods();
        Method main = Class.forName(args[0], true, loader()).getMethod("main", String[].class);
        main.invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    static synchronized ClassLoader loader() {
        if (loader == null) {
            ClassLoader system = ClassLoader.getSystemClassLoader();
            loader = system instanceof TransformingClassLoader ? system : new TransformingClassLoader(OWN);
        }
        return loader;
    }

    /** The one Mixin transformer, made on first use; null while Mixin itself is starting. */
    static synchronized IMixinTransformer transformer() {
        if (transformer == null && !booting) {
            booting = true;
            try {
                MixinBootstrap.init();
                for (URL url : Collections.list(OWN.getResources("META-INF/MANIFEST.MF"))) {
                    try (InputStream in = url.openStream()) {
                        String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                        if (configs != null) {
                            Arrays.stream(configs.split(",")).map(String::trim).forEach(Mixins::addConfiguration);
                        }
                    }
                }
                // One local client with its integrated server: client mixins apply too.
                MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
                transformer = ((StandInMixinService) MixinService.getService()).start();
            } catch (Exception e) {
                throw new IllegalStateException("Mixin did not start", e);
            } finally {
                booting = false;
            }
        }
        return transformer;
    }

    /** Constructs every @Mod class once, as Forge does before the game runs. */
    public static synchronized void loadMods() throws Exception {
        if (modsLoaded) {
            return;
        }
        modsLoaded = true;
        for (URL url : Collections.list(OWN.getResources("META-INF/mods.toml"))) {
            try (Stream<Path> files = Files.walk(Path.of(url.toURI()).getParent().getParent())) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    if (node.visibleAnnotations != null && node.visibleAnnotations.stream()
                            .anyMatch(a -> a.desc.equals("Lnet/minecraftforge/fml/common/Mod;"))) {
                        Class.forName(node.name.replace('/', '.'), true, loader()).getConstructor().newInstance();
                    }
                }
            }
        }
    }
}
