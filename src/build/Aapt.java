import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * generate-sources step, run by exec-maven-plugin from the module folder:
 *   java src/build/Aapt.java [extra.r.package:...]
 * 1. unzips classes.jar (and libs/*.jar) of each AAR that maven-dependency-plugin copied to
 *    target/aar/{compile,runtime,test}/ into target/classes (test AARs: target/test-classes);
 * 2. extracts each AAR's res/ to target/aar-res/NAME/res, rewriting what aapt 1 cannot read;
 * 3. compiles src/build/android-stub (see writeStub) to target/android-stub.apk, a second -I beside framework-res.apk;
 * 4. runs aapt 1: target/resources.ap_ for Robolectric and the app's R.java, copied into
 *    target/generated-sources/r for every library package and extra package (so all R classes have the same ids).
 */
public class Aapt {
  static final String FW = "/usr/share/android-framework-res/framework-res.apk";
  static final Path TARGET = Path.of("target");
  static final Path STUB = Path.of("src/build/android-stub");

  public static void main(String[] args) throws Exception {
    if (!Files.exists(Path.of(FW))) throw new IOException(FW + " is missing: apt-get install -y aapt android-framework-res");
    if (args.length == 2 && args[0].equals("--stub")) { writeStub(Path.of(args[1])); return; }
    List<Path> res = new ArrayList<>();
    Map<String, String> rTxt = new TreeMap<>();       // library package -> its R.txt ("int attr alpha 0x7f010000", ...)
    delete(TARGET.resolve("aar-res"));
    for (String scope : List.of("compile", "runtime", "test")) {
      Path dir = TARGET.resolve("aar").resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      Path classes = TARGET.resolve(scope.equals("test") ? "test-classes" : "classes");
      List<Path> aars;
      try (Stream<Path> s = Files.list(dir)) { aars = s.sorted().collect(Collectors.toList()); }
      for (Path aar : aars) {
        Path out = TARGET.resolve("aar-res").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        String pkg = null, symbols = "";
        try (ZipFile z = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(z.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            try (InputStream in = z.getInputStream(e)) {
              if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) unjar(in, classes);
              else if (n.startsWith("res/")) copy(in, out.resolve(n));
              else if (n.equals("R.txt")) symbols = new String(in.readAllBytes(), UTF_8);
              else if (n.equals("AndroidManifest.xml")) pkg = find("package=\"([^\"]+)\"", new String(in.readAllBytes(), UTF_8));
            }
          }
        }
        // the old support 28 AARs (android.support.*) repeat the androidx attrs in older formats: their R gets the
        // androidx resources of the same names, their own res stays out of aapt
        if (pkg != null && pkg.startsWith("android.")) delete(out);
        else if (Files.isDirectory(out.resolve("res"))) res.add(out.resolve("res"));
        if (!symbols.isBlank() && pkg != null) rTxt.merge(pkg, symbols, String::concat);
      }
    }
    fixForAapt1(TARGET.resolve("aar-res"));
    Path stub = TARGET.resolve("android-stub.apk");
    run(List.of("aapt", "package", "-f", "-x", "-M", STUB.resolve("AndroidManifest.xml").toString(),
        "-S", STUB.resolve("res").toString(), "-F", stub.toString()));

    Path gen = TARGET.resolve("generated-sources/r");
    delete(gen);
    Files.createDirectories(TARGET.resolve("empty"));         // javac's -sourcepath: excluded files stay out
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", "src/main/AndroidManifest.xml", "-I", FW, "-I", stub.toString(),
        "-J", gen.toString(), "-F", TARGET.resolve("resources.ap_").toString(),
        "-S", "src/main/res"));               // first -S wins: the app's own resources override the libraries'
    for (Path dir : res) { cmd.add("-S"); cmd.add(dir.toString()); }
    if (Files.isDirectory(Path.of("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
    run(cmd);
    // R classes of the other packages get the app's ids: the extra packages a copy of the app's R.java, each library
    // only the fields its R.txt names (27 full copies of a 7,000-field R cost javac seconds); aapt's javadoc is dropped
    String app = find("package=\"([^\"]+)\"", Files.readString(Path.of("src/main/AndroidManifest.xml")));
    Path appR = gen.resolve(app.replace('.', '/') + "/R.java");
    String rJava = Pattern.compile("/\\*\\*.*?\\*/\\s*", Pattern.DOTALL).matcher(Files.readString(appR)).replaceAll("");
    Files.writeString(appR, rJava);
    Map<String, String> field = new HashMap<>();      // "attr alpha" -> "public static final int alpha=0x7f010000;"
    Matcher type = Pattern.compile("public static final class (\\w+) \\{(.*?)\n    }", Pattern.DOTALL).matcher(rJava);
    while (type.find()) {
      Matcher f = Pattern.compile("public static final int(?:\\[])? (\\w+)\\s*=.*?;", Pattern.DOTALL).matcher(type.group(2));
      while (f.find()) field.put(type.group(1) + " " + f.group(1), f.group());
    }
    for (String pkg : args.length > 0 ? args[0].split(":") : new String[0]) writeR(gen, pkg, rJava.replaceFirst("package [\\w.]+;", "package " + pkg + ";"));
    for (Map.Entry<String, String> lib : rTxt.entrySet()) {
      if (lib.getKey().equals(app)) continue;
      Map<String, StringBuilder> classes = new TreeMap<>();
      Matcher line = Pattern.compile("(?m)^int(?:\\[])? (\\w+) (\\w+) ").matcher(lib.getValue());
      while (line.find()) {
        String decl = field.get(line.group(1) + " " + line.group(2));
        String row = "    " + decl + "\n";    // two AARs of one package (support 28) repeat fields
        if (decl != null && !classes.computeIfAbsent(line.group(1), k -> new StringBuilder()).toString().contains(row)) classes.get(line.group(1)).append(row);
      }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\npublic final class R {\n");
      classes.forEach((k, v) -> java.append("  public static final class ").append(k).append(" {\n").append(v).append("  }\n"));
      writeR(gen, lib.getKey(), java.append("}\n").toString());
    }
  }

  static void writeR(Path gen, String pkg, String java) throws IOException {
    Path to = gen.resolve(pkg.replace('.', '/') + "/R.java");
    Files.createDirectories(to.getParent());
    Files.writeString(to, java);
  }

  /** Resource XML written for aapt2 that aapt 1 (Android 10) rejects. */
  static void fixForAapt1(Path root) throws IOException {
    List<Path> xml;
    try (Stream<Path> s = Files.walk(root)) { xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();      // <macro name="m">?attr/x</macro> (material 1.6+)
    Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    for (Path p : xml) {
      Matcher m = macro.matcher(Files.readString(p));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path p : xml) {
      String t = Files.readString(p), o = t;
      t = macro.matcher(t).replaceAll("");
      t = Pattern.compile("@macro/([\\w.]+)").matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
      // <id name="x"/> -> <item type="id" name="x"/>
      t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      // <attr name="android:x" format="dimension"/> in a declare-styleable: aapt 1 says "already defined"
      t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
           .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
      // <dimen>30%</dimen>: aapt 1 takes fractions only as <item type="dimen" format="fraction">
      t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // @id/x used above the element that declares @+id/x in the same file
      if (!p.getParent().getFileName().toString().startsWith("values")) t = t.replace("\"@id/", "\"@+id/");
      if (!t.equals(o)) Files.writeString(p, t);
    }
  }

  /**
   * Writes src/build/android-stub/: an "android" package (id 0x01) holding the public framework resources that
   * Debian's API 29 framework-res.apk lacks, at their ids in android-all's android.R (android:lStar, @android:color/system_*, ...).
   * Run once when android-all changes: java src/build/Aapt.java --stub ANDROID_ALL_JAR
   */
  static void writeStub(Path androidAll) throws Exception {
    Set<String> known = new HashSet<>();              // "color/white" for each resource of framework-res.apk
    Map<String, Integer> typeId = new HashMap<>();    // "color" -> 0x01060000
    Matcher m = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:(\\w+)/(\\S+):").matcher(output(List.of("aapt", "dump", "resources", FW)));
    while (m.find()) {
      known.add(m.group(2) + "/" + m.group(3));
      typeId.put(m.group(2), Integer.parseUnsignedInt(m.group(1), 16) & 0xffff0000);
    }
    StringBuilder xml = new StringBuilder("<resources>\n<!-- written by Aapt.java (stub mode) from " + androidAll.getFileName() + " -->\n");
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : List.of("attr", "id", "style", "string", "dimen", "color", "drawable", "integer", "bool")) {
        for (Field f : Class.forName("android.R$" + type, true, cl).getFields()) {
          int id = f.getInt(null);
          String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
          // skip what API 29 has, and ids outside the type's block (staged ids such as 0x01b7....)
          if (known.contains(type + "/" + name) || (id & 0xffff0000) != typeId.getOrDefault(type, 0)) continue;
          xml.append(switch (type) {
            case "attr" -> "<attr name=\"" + name + "\"/>";
            case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
            case "style" -> "<style name=\"" + name + "\" parent=\"\"/>";
            case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
            case "color", "drawable" -> "<" + type + " name=\"" + name + "\">#0000</" + type + ">";
            case "integer" -> "<integer name=\"" + name + "\">0</integer>";
            case "bool" -> "<bool name=\"" + name + "\">false</bool>";
            default -> "<string name=\"" + name + "\">" + name + "</string>";
          }).append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        }
      }
    }
    Files.createDirectories(STUB.resolve("res/values"));
    Files.writeString(STUB.resolve("res/values/public.xml"), xml.append("</resources>\n"));
    Files.writeString(STUB.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
  }

  static void unjar(InputStream in, Path dest) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")) continue;
      copy(z, dest.resolve(n));
    }
  }

  static void copy(InputStream in, Path to) throws IOException {
    Files.createDirectories(to.getParent());
    Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
  }

  static String find(String regex, String s) {
    Matcher m = Pattern.compile(regex).matcher(s);
    return m.find() ? m.group(1) : null;
  }

  static String output(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    String out = new String(p.getInputStream().readAllBytes(), UTF_8);
    if (p.waitFor() != 0) throw new IOException("failed: " + cmd);
    return out;
  }

  /** Runs aapt, dropping the warnings that the stub package causes by design. */
  static void run(List<String> cmd) throws Exception {
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IOException("aapt is missing: apt-get install -y aapt android-framework-res", e);
    }
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), UTF_8))) {
      r.lines().filter(l -> !l.contains("ResourceType W") && !l.contains("Package not found for resource #0101") && !l.isBlank())
          .forEach(System.out::println);
    }
    if (p.waitFor() != 0) { System.err.println("failed: " + String.join(" ", cmd)); System.exit(1); }
  }

  static void delete(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
  }
}
