/*
 * Runs the Jetifier over each .aar directly inside the first argument's directory. It writes each
 * result under the same file name into the second argument's directory, then copies that result
 * into each later directory argument. One processor, built from the default configuration, handles
 * every archive.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** java Jetify IN_DIR OUT_DIR... : rewrites android.support references to androidx (classes, layouts, manifest) in every AAR of IN_DIR. */
public class Jetify {
  public static void main(String[] a) throws Exception {
    var cfg = ConfigParser.INSTANCE.loadDefaultConfig();
    Processor p = Processor.Companion.createProcessor3(cfg, false, false, true, false, false, null);
    // a[0] must be an existing directory; otherwise listFiles returns null and the loop fails.
    File[] in = new File(a[0]).listFiles((d, n) -> n.endsWith(".aar"));
    for (File f : in) {
      File out = new File(a[1], f.getName());
      out.getParentFile().mkdirs();
      Set<FileMapping> m = new HashSet<>();
      m.add(new FileMapping(f, out));
      p.transform2(m, true, false);
      for (int i = 2; i < a.length; i++) {
        new File(a[i]).mkdirs();
        java.nio.file.Files.copy(out.toPath(), new File(a[i], f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
