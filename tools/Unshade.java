import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Unshade IN OUT: rewrites a Kotlin compiler plugin built for kotlin-compiler-embeddable (which
 * relocates com.intellij to org.jetbrains.kotlin.com.intellij) for the unshaded kotlin-compiler that
 * kotlin-maven-plugin runs. Used for kotlin-parcelize-compiler, which has no unshaded build.
 */
public class Unshade {
  public static void main(String[] args) throws IOException {
    Remapper remapper = new Remapper() {
      @Override public String map(String name) {
        return name.startsWith("org/jetbrains/kotlin/com/intellij/") ? name.substring("org/jetbrains/kotlin/".length()) : name;
      }
    };
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] data = in.readAllBytes();
        if (e.getName().endsWith(".class")) {
          ClassWriter w = new ClassWriter(0);
          new ClassReader(data).accept(new ClassRemapper(w, remapper), 0);
          data = w.toByteArray();
        }
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(data);
      }
    }
  }
}
