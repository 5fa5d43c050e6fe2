// Stand-in for the game's servers (Cloud Endpoints API, image-pack blob store, other-games feed).
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the game's servers on 127.0.0.1: answers every path with the file of the same
 * path under its folder, 404 when there is none. Folder layout:
 * <pre>
 * imagepackendpoint/v1/imagepack/index.json   the pack list, {"items": [...]} (a path naming a folder answers its index.json)
 * imagepackendpoint/v1/imagepack/&lt;id&gt;       one pack, {"key": {"id": "..."}, "versionNormalBlobId": "...", ...}
 * imagePack/&lt;blob id&gt;                       a blob, asked as imagePack?id=&lt;blob id&gt; (a query id=X answers the file X in the path's folder)
 * imagePack/&lt;blob id&gt;.md5                   optional Content-MD5 of that blob; without it the blob's own MD5 (lowercase hex)
 * games_&lt;package&gt;.json, icons/...           the other-games feed and its icons, plain files
 * </pre>
 * HEAD answers Content-Length and Content-MD5; GET honours "Range: bytes=a-b" with 206.
 * Set poznejslovo.api.root to baseUrl(), poznejslovo.imagepack.url to baseUrl() + "imagePack?id="
 * and otherapps.feed.url to baseUrl().
 */
public class GameServer {

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File folder;

    private GameServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static GameServer start(File folder) throws IOException {
        return new GameServer(folder);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            File file = new File(folder, ex.getRequestURI().getPath());
            String query = ex.getRequestURI().getQuery();
            if (query != null && query.startsWith("id=")) {
                file = new File(file, query.substring(3));
            }
            if (file.isDirectory()) {
                file = new File(file, "index.json");
            }
            if (!file.isFile() || !file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/json; charset=UTF-8");
            long length = file.length();
            if ("HEAD".equals(ex.getRequestMethod())) {
                File md5 = new File(file.getPath() + ".md5");
                ex.getResponseHeaders().set("Content-Length", Long.toString(length));
                ex.getResponseHeaders().set("Content-MD5", md5.isFile()
                        ? new String(Files.readAllBytes(md5.toPath()), "UTF-8").trim() : md5Hex(file));
                ex.sendResponseHeaders(200, -1);
                return;
            }
            long start = 0, end = length - 1;
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                String[] parts = range.substring(6).split("-", -1);
                start = Long.parseLong(parts[0]);
                end = parts[1].isEmpty() ? end : Math.min(end, Long.parseLong(parts[1]));
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
            }
            ex.sendResponseHeaders(range != null ? 206 : 200, end - start + 1 > 0 ? end - start + 1 : -1);
            try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = ex.getResponseBody()) {
                in.seek(start);
                byte[] buf = new byte[8192];
                for (long left = end - start + 1; left > 0; ) {
                    int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                    out.write(buf, 0, n);
                    left -= n;
                }
            }
        } finally {
            ex.close();
        }
    }

    private static String md5Hex(File file) throws IOException {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
