/*
 * Rewrites in place the .class files under the folder named by the first argument, mapping
 * support-library type names through the NAMES prefix table with an ASM ClassRemapper. All paths
 * are collected and the walk is closed before any file is written.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/**
 * Build step (what Gradle's Jetifier does): rewrites the support-library names in the class files
 * under the given folder to their AndroidX names, for AARs built against the old support library
 * (SmartRefreshLayout 2.0.5). Run by build/resources.sh with ASM on the class path.
 */
public class Jetify {
    /**
     * Old and new prefixes are tried top to bottom and the first match wins, so a narrow row must
     * come before the broad row of its package. For example,
     * "android/support/v4/view/ViewPager$OnPageChangeListener" meets the ViewPager row and becomes
     * "androidx/viewpager/widget/ViewPager$OnPageChangeListener" rather than a name under
     * "androidx/core/view/". Names that match no row come back unchanged.
     */
    private static final String[][] NAMES = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] pair : NAMES) {
                    if (name.startsWith(pair[0])) {
                        return pair[1] + name.substring(pair[0].length());
                    }
                }
                return name;
            }
        };
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            byte[] bytes = Files.readAllBytes(file);
            // ISO-8859-1 turns each byte into exactly one char, so this finds the prefix's ASCII
            // bytes anywhere in the file; files without them are skipped and never rewritten.
            if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) {
                continue;
            }
            // With 0 flags on writer and reader, frames and max stack sizes are copied as read
            // rather than recomputed from the class hierarchy.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
            Files.write(file, writer.toByteArray());
        }
    }
}
