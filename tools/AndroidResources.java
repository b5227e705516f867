/*
 * Unpacks each library archive found for the main and test scopes, copies the class files from its
 * jars into the matching compiled-classes folder, and gathers the res folder and manifest package
 * of each main-scope library. One aapt run then links every res folder into a single resource
 * package and writes R sources. The type ids 0x01 and 0x03 of package 0x7f are then swapped both
 * in that package and in the generated sources, so the two agree. The binary patching rewrites ids
 * in place through a little-endian ByteBuffer, so no chunk changes size.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step, run by Maven from the project folder: puts the classes of the AARs that
 * maven-dependency-plugin copied to target/aar-files onto the class paths, links their res/ with
 * the app's res/ into target/resources.ap_ with Debian's aapt, writes the libraries' R classes,
 * and tells Robolectric where the result is.
 *
 * aapt 1 can only place attr at type 0x01, while the committed androidx/cardview/R.java has its
 * attrs at 0x7f03xxxx: res/values/public.xml pins them at 0x7f01xxxx, and this step then
 * exchanges the type ids 0x01 and 0x03 of package 0x7f in everything aapt wrote.
 */
public class AndroidResources {
    /**
     * Used only as the custom package in the properties file written at the end of main.
     */
    static final String APP_PACKAGE = "com.renlevan.pie2324.reinventariandolarueda";
    /**
     * Passed to aapt with -I so framework references resolve; their ids carry package 0x01, so
     * exchange leaves them unchanged.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * The order matters: aapt must finish before its output is patched, and the binary package and
     * the R sources must both receive the same swap.
     */
    public static void main(String[] args) throws Exception {
        Path target = Paths.get("target").toAbsolutePath();
        Path unpacked = target.resolve("aar");
        // Emptied first so that files from an earlier run cannot mix with this run's archives.
        deleteTree(unpacked);
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
                "-S", "src/main/res", "-F", target.resolve("resources.ap_").toString(),
                "-J", target.resolve("generated-sources/r").toString()));
        List<String> packages = new ArrayList<>();
        for (String scope : new String[] {"main", "test"}) {
            // listFiles returns null when the scope folder is absent, and that scope is then
            // skipped.
            File[] aars = target.resolve("aar-files/" + scope).toFile().listFiles();
            if (aars == null) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            for (File aar : aars) {
                Path dir = unpacked.resolve(aar.getName());
                // Every entry is extracted, because the manifest, res and jars are all needed
                // below.
                unzip(Files.newInputStream(aar.toPath()), dir, name -> true);
                try (Stream<Path> jars = Files.walk(dir)) {
                    // Picks classes.jar and every file sitting directly in a folder named libs.
                    for (Path jar : (Iterable<Path>) jars.filter(p -> p.endsWith("classes.jar") || p.getParent().endsWith("libs"))::iterator) {
                        unzip(Files.newInputStream(jar), classes, name -> name.endsWith(".class"));
                    }
                }
                String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
                // Reads the first package attribute of the library manifest; only main-scope
                // libraries with a res folder add their res and package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (scope.equals("main") && dir.resolve("res").toFile().isDirectory()) {
                    command.add("-S");
                    command.add(dir.resolve("res").toString());
                    // The committed androidx/cardview/R.java is the one that cardview's classes use.
                    if (m.find() && !m.group(1).equals("androidx.cardview")) packages.add(m.group(1));
                }
            }
        }
        // Cleared so that a version change leaves no stale AAR behind.
        deleteTree(target.resolve("aar-files"));
        command.add("--custom-package");
        // The first collected package becomes the custom R package and the rest become extra
        // packages, joined by colons; with no package collected, remove(0) throws
        // IndexOutOfBoundsException.
        command.add(packages.remove(0));
        command.add("--extra-packages");
        command.add(String.join(":", packages));
        // Recreated empty so that R files of libraries no longer present do not linger; aapt
        // writes into this folder with -J.
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("generated-sources/r"));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A non-zero exit stops the build and the message carries the whole command line.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);

        exchangeInApk(target.resolve("resources.ap_"));
        try (Stream<Path> sources = Files.walk(target.resolve("generated-sources/r"))) {
            for (Path r : (Iterable<Path>) sources.filter(p -> p.toString().endsWith(".java"))::iterator) {
                // Swaps the type digit in every literal id, for example 0x7f010005 becomes
                // 0x7f030005 and 0x7f030005 becomes 0x7f010005, so each R field matches the
                // patched table.
                Matcher m = Pattern.compile("0x7f0([13])([0-9a-f]{4})").matcher(Files.readString(r));
                Files.writeString(r, m.replaceAll(g -> "0x7f0" + (g.group(1).equals("1") ? "3" : "1") + g.group(2)));
            }
        }

        // Written under test-classes, so it lands on the test class path under this resource name.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * The predicate sees the entry name inside the archive, not the target path.
     */
    static void unzip(InputStream in, Path dir, java.util.function.Predicate<String> wanted) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dir, such as ones beginning with
                // ../, are skipped along with folders and unwanted names.
                if (e.isDirectory() || !wanted.test(e.getName()) || !out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                // Copies only the current entry, since the zip stream ends each read at the entry
                // boundary.
                Files.copy(zip, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> paths = Files.walk(dir)) {
            // Reverse order puts a/b before a, so each folder is empty by the time it is deleted.
            for (Path p : (Iterable<Path>) paths.sorted((a, b) -> b.compareTo(a))::iterator) Files.delete(p);
        }
    }

    /** Rewrites the .ap_ with the type ids exchanged in resources.arsc and every compiled XML. */
    static void exchangeInApk(Path apk) throws IOException {
        // The new archive is built beside the old one and moved over it only after every entry has
        // been written.
        Path tmp = apk.resolveSibling("resources.ap_.tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Enumeration<? extends ZipEntry> en = in.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                byte[] data = in.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // Compiled XML begins with chunk type 0x0003; text files such as raw resources are
                // copied unchanged.
                if (e.getName().equals("resources.arsc")) exchangeInTable(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) exchangeInXml(b);
                ZipEntry copy = new ZipEntry(e.getName());
                copy.setMethod(e.getMethod());
                // ZipOutputStream needs the size, compressed size and CRC of a stored entry before
                // it is written, while deflated entries get theirs computed.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Example: 0x7f010005 becomes 0x7f030005, while 0x7f020001 and framework id 0x01010000 come
     * back unchanged.
     */
    static int exchange(int id) {
        int type = id >>> 16;
        if (type == 0x7f01) return 0x7f030000 | (id & 0xffff);
        if (type == 0x7f03) return 0x7f010000 | (id & 0xffff);
        return id;
    }

    static byte exchangeType(byte type) {
        return type == 1 ? 3 : type == 3 ? 1 : type;
    }

    static void exchangeAt(ByteBuffer b, int at) {
        b.putInt(at, exchange(b.getInt(at)));
    }

    /** A Res_value at the given offset: references and attribute references carry an id. */
    static void exchangeValue(ByteBuffer b, int at) {
        // Byte 3 of a Res_value is its data type: 1 is a reference and 2 an attribute reference;
        // the id sits at offset 4.
        byte dataType = b.get(at + 3);
        if (dataType == 1 || dataType == 2) exchangeAt(b, at + 4);
    }

    static void exchangeInTable(ByteBuffer b) {
        // Chunks start after the table header, whose size is read at offset 2, and each one
        // advances by its own size field at offset 4.
        for (int chunk = b.getShort(2); chunk < b.limit(); chunk += b.getInt(chunk + 4)) {
            // Only the package chunk with id 0x7f is patched; 268 is the offset of its type string
            // pool field, after the 256-byte name.
            if (b.getShort(chunk) != 0x0200 || b.getInt(chunk + 8) != 0x7f) continue;
            // Type names: id N is string N-1 of the type string pool, so exchange offsets 0 and 2.
            int pool = chunk + b.getInt(chunk + 268);
            int offsets = pool + b.getShort(pool + 2);
            // Offsets 0 and 8 of the offset array hold strings 0 and 2, the names of types 1 and
            // 3.
            int first = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 8));
            b.putInt(offsets + 8, first);
            int end = chunk + b.getInt(chunk + 4);
            for (int sub = chunk + b.getShort(chunk + 2); sub < end; sub += b.getInt(sub + 4)) {
                short kind = b.getShort(sub);
                // Both the type spec chunk (0x0202) and the type chunk (0x0201) hold their type id
                // at byte 8.
                if (kind == 0x0202 || kind == 0x0201) b.put(sub + 8, exchangeType(b.get(sub + 8)));
                if (kind != 0x0201) continue;
                int count = b.getInt(sub + 12);
                int entries = sub + b.getInt(sub + 16);
                for (int i = 0; i < count; i++) {
                    // The entry offset array follows the type chunk header; -1 marks an entry this
                    // configuration leaves out.
                    int offset = b.getInt(sub + b.getShort(sub + 2) + 4 * i);
                    if (offset == -1) continue;
                    int entry = entries + offset;
                    int size = b.getShort(entry);
                    // Flag bit 1 marks a map entry; a plain entry is followed directly by a single
                    // Res_value.
                    if ((b.getShort(entry + 2) & 1) == 0) {
                        exchangeValue(b, entry + size);
                        continue;
                    }
                    // Offset 8 of a map entry is its parent id and offset 12 its count; each
                    // 12-byte map item holds a 4-byte name id and then a Res_value.
                    exchangeAt(b, entry + 8);
                    for (int m = 0, map = entry + size; m < b.getInt(entry + 12); m++, map += 12) {
                        exchangeAt(b, map);
                        exchangeValue(b, map + 4);
                    }
                }
            }
        }
    }

    static void exchangeInXml(ByteBuffer b) {
        // Walks the top-level chunks of a compiled XML file the same way the table walk does.
        for (int chunk = b.getShort(2); chunk < b.limit(); chunk += b.getInt(chunk + 4)) {
            short kind = b.getShort(chunk);
            // The resource map chunk is a plain array of attribute ids, one every 4 bytes after
            // its 8-byte header.
            if (kind == 0x0180) {
                for (int at = chunk + 8; at < chunk + b.getInt(chunk + 4); at += 4) exchangeAt(b, at);
            } else if (kind == 0x0102) {
                int ext = chunk + b.getShort(chunk + 2);
                // The start-element extension gives the attribute array offset at 8, item size at
                // 10 and count at 12, all unsigned.
                int attributes = ext + (b.getShort(ext + 8) & 0xffff);
                int size = b.getShort(ext + 10) & 0xffff;
                // Each attribute's typed value begins 12 bytes into it, after the namespace, name
                // and raw value.
                for (int i = 0; i < (b.getShort(ext + 12) & 0xffff); i++) {
                    exchangeValue(b, attributes + i * size + 12);
                }
            }
        }
    }
}
