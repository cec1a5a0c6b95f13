/*
 * Local replacement of the app's backend, for runs and tests on this machine (not the real
 * service). This file: the HTTP server on 127.0.0.1, bound to a given port (0 = a free one). The
 * app's API is under /api/, the upload form posts to /uploads, stored files are served from /files/
 * and the pages that the app's web views open from /pages/. The language routes of the lucalization
 * library are at the root: the language index, the download information signed with
 * SHA256withECDSA by this server's own test key
 * (stubs/lucalization-keys.properties), and the bundles read from src/main/assets/lucalization.
 *
 * Start alone: java -cp <classes> stub.backend.BackendServer [port] [seed file]
 * (-Dstub.backend.minimumBuild=N answers 426 to app builds below N).
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Answers the app's API, uploads, files, web pages and language routes on the loopback address;
 * only the upload route imitates a public service, S3's browser form post, and it does less than
 * S3 in the places noted in upload.
 */
public final class BackendServer {
    private static final Pattern BUILD = Pattern.compile("-(\\d+)$");
    private static final String JSON_TYPE = "application/json; charset=utf-8";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Api api;
    private final Path languages;
    private final PrivateKey signingKey;
    private final String publicKey;
    private final String root;
    private volatile int minimumBuild;

    private BackendServer(final int port, final Path seed, final Path languages) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        api = new Api(Api.obj(Json.parse(Files.readString(seed))), root);
        this.languages = languages;
        final Properties keys = new Properties();
        try (InputStream input = Files.newInputStream(seed.toAbsolutePath().getParent().resolve("lucalization-keys.properties"))) {
            keys.load(input);
        }
        signingKey = KeyFactory.getInstance("EC").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(keys.getProperty("private_key"))));
        publicKey = keys.getProperty("public_key");
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public static void main(final String[] args) throws Exception {
        final BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/seed.json"));
        server.setMinimumBuild(Integer.getInteger("stub.backend.minimumBuild", 0));
        System.out.println(server.baseURL());
        System.out.println("Lucalization: " + server.lucalizationBaseURL());
    }

    /** Languages are read from src/main/assets/lucalization of the project that holds the seed's folder. */
    public static BackendServer start(final int port, final Path seed) throws Exception {
        return start(port, seed, seed.toAbsolutePath().getParent().getParent().resolve("src/main/assets/lucalization"));
    }

    public static BackendServer start(final int port, final Path seed, final Path languages) throws Exception {
        return new BackendServer(port, seed, languages);
    }

    /** The app's API base, e.g. http://127.0.0.1:8080/api/ */
    public String baseURL() {
        return root + "api/";
    }

    /** The lucalization library's base, e.g. http://127.0.0.1:8080/ */
    public String lucalizationBaseURL() {
        return root;
    }

    /** Base64 X.509 form of the key that signs language bundles. */
    public String lucalizationPublicKey() {
        return publicKey;
    }

    /** App builds (the number after the last "-" of the User-Agent) below this get 426; 0 = off. */
    public void setMinimumBuild(final int build) {
        minimumBuild = build;
    }

    /** Hours that the seed's organization expects on the day, as this server's calendars give them. */
    public static double expectedHours(final Path seed, final long organizationID, final LocalDate day) throws IOException {
        for (final Object organization : Api.list(Api.obj(Json.parse(Files.readString(seed))).get("organizations"))) {
            if (((Number) Api.obj(organization).get("organization_id")).longValue() == organizationID) {
                return Api.expectedHours(Api.obj(organization), day);
            }
        }
        throw new IllegalArgumentException("No organization " + organizationID + " in " + seed);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(final HttpExchange exchange) throws IOException {
        try (exchange) {
            final String method = exchange.getRequestMethod();
            final String path = exchange.getRequestURI().getPath();
            final List<String> segments = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).collect(Collectors.toList());
            final byte[] body = exchange.getRequestBody().readAllBytes();
            try {
                if (!segments.isEmpty() && segments.get(0).equals("api")) {
                    final Matcher build = BUILD.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent")));
                    if (minimumBuild > 0 && (!build.find() || Integer.parseInt(build.group(1)) < minimumBuild)) {
                        throw new Api.Failure(426, "Application is outdated");
                    }
                    final Object json;
                    try {
                        json = body.length == 0 ? null : Json.parse(new String(body, StandardCharsets.UTF_8));
                    } catch (final IllegalArgumentException e) {
                        throw new Api.Failure(400, e.getMessage());
                    }
                    final Api.Reply reply = api.handle(method, segments.subList(1, segments.size()), query(exchange.getRequestURI().getRawQuery()),
                            exchange.getRequestHeaders().getFirst("X-User-Token"),
                            exchange.getRequestHeaders().getFirst("X-User-Email"), json);
                    reply.headers().forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
                    send(exchange, reply.status(), JSON_TYPE, Json.write(reply.body()).getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("POST") && path.equals("/uploads")) {
                    upload(exchange, body);
                } else if (segments.size() == 3 && segments.get(0).equals("pages") && segments.get(2).matches("\\d{1,18}")) {
                    send(exchange, 200, "text/html; charset=utf-8", api.page(method + " " + segments.get(1), Long.parseLong(segments.get(2)),
                            query(exchange.getRequestURI().getRawQuery()), query(new String(body, StandardCharsets.UTF_8)))
                            .getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("GET") && path.startsWith("/files/")) {
                    final Api.Upload file = api.file(path.substring("/files/".length()));
                    if (file == null) {
                        throw new Api.Failure(404, "File not found");
                    }
                    send(exchange, 200, file.contentType(), file.bytes());
                } else if (method.equals("GET")) {
                    languages(exchange, segments);
                } else {
                    throw new Api.Failure(404, "Not found");
                }
            } catch (final Api.Failure failure) {
                send(exchange, failure.status, JSON_TYPE, failure.status == 401 ? new byte[0]
                        : Json.write(Api.map("error", failure.getMessage())).getBytes(StandardCharsets.UTF_8));
            } catch (final Exception e) {
                send(exchange, 500, JSON_TYPE, Json.write(Api.map("error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The S3-style form post: text fields first, then "file"; 201 answers XML naming the Location. */
    private void upload(final HttpExchange exchange, final byte[] body) throws IOException {
        final String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        final int at = contentType.indexOf("boundary=");
        if (at < 0) {
            throw new Api.Failure(400, "Not a multipart form");
        }
        final String delimiter = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        final String text = new String(body, StandardCharsets.ISO_8859_1);
        final Map<String, String> fields = new HashMap<>();
        String fileName = null;
        String fileType = null;
        byte[] file = null;
        int start = text.indexOf(delimiter);
        while (start >= 0 && !text.startsWith("--", start + delimiter.length())) {
            final int end = text.indexOf("\r\n" + delimiter, start + delimiter.length());
            final int split = text.indexOf("\r\n\r\n", start);
            if (end < 0 || split < 0 || split > end) {
                throw new Api.Failure(400, "Malformed multipart form");
            }
            final String head = text.substring(start + delimiter.length(), split);
            final byte[] value = text.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            final String name = attribute(head, "name");
            if ("file".equals(name)) {
                fileName = attribute(head, "filename");
                final Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                fileType = type.find() ? type.group(1) : "application/octet-stream";
                file = value;
            } else if (name != null) {
                fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
            start = end + 2;
        }
        final String key = api.upload(fields, fileName, fileType, file);
        final String location = root + "files/" + Api.encode(key);
        // Any value other than "201" gets 204 here, whereas S3 also accepts "200" and then answers
        // 200 with an empty body.
        if (!"201".equals(fields.get("success_action_status"))) {
            send(exchange, 204, null, new byte[0]);
            return;
        }
        // S3's PostResponse also carries Bucket and ETag elements; this stub sends only Location
        // and Key.
        send(exchange, 201, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><PostResponse><Location>"
                + Api.escape(location) + "</Location><Key>" + Api.escape(key) + "</Key></PostResponse>").getBytes(StandardCharsets.UTF_8));
    }

    /** mobile/android/languages, languages/{id}/download (both with a Bearer key) and bundles/{identifier}/{version}.json */
    private void languages(final HttpExchange exchange, final List<String> segments) throws Exception {
        final List<String[]> list = languageList();
        final String route = String.join("/", segments);
        if (route.equals("mobile/android/languages") || route.matches("languages/\\d+/download")) {
            final String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !authorization.startsWith("Bearer ") || authorization.substring(7).isBlank()) {
                throw new Api.Failure(401, null);
            }
        }
        if (route.equals("mobile/android/languages")) {
            final List<Object> index = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                final String[] parts = list.get(i)[0].split("[-_]");
                final Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "");
                final String name = locale.getDisplayName(locale);
                index.add(Api.map("id", (long) i + 1, "locale_identifier", list.get(i)[0], "locale_language_identifier", parts[0],
                        "locale_country_identifier", parts.length > 1 ? parts[1] : null, "version", Long.valueOf(list.get(i)[1]),
                        "localized_name", name.substring(0, 1).toUpperCase(locale) + name.substring(1), "flag_png_url", null));
            }
            send(exchange, 200, JSON_TYPE, Json.write(Api.map("languages", index)).getBytes(StandardCharsets.UTF_8));
        } else if (route.matches("languages/\\d+/download")) {
            final int id = Integer.parseInt(segments.get(1));
            if (id < 1 || id > list.size()) {
                throw new Api.Failure(404, "Language not found");
            }
            final String[] language = list.get(id - 1);
            final Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(signingKey);
            signature.update(Files.readAllBytes(languages.resolve(language[0]).resolve(language[1] + ".json")));
            send(exchange, 200, JSON_TYPE, Json.write(Api.map("download_url", root + "bundles/" + language[0] + "/" + language[1]
                    + ".json", "signature", Base64.getEncoder().encodeToString(signature.sign()))).getBytes(StandardCharsets.UTF_8));
        } else if (segments.size() == 3 && segments.get(0).equals("bundles") && segments.get(2).matches("\\d+\\.json")
                && list.stream().anyMatch(l -> l[0].equals(segments.get(1)))
                && Files.isRegularFile(languages.resolve(segments.get(1)).resolve(segments.get(2)))) {
            send(exchange, 200, JSON_TYPE, Files.readAllBytes(languages.resolve(segments.get(1)).resolve(segments.get(2))));
        } else {
            throw new Api.Failure(404, "Not found");
        }
    }

    /** One entry per language folder, sorted: {identifier, highest version}; the id is the position + 1. */
    private List<String[]> languageList() throws IOException {
        final List<String[]> list = new ArrayList<>();
        if (!Files.isDirectory(languages)) {
            return list;
        }
        try (Stream<Path> folders = Files.list(languages)) {
            for (final Path folder : folders.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
                try (Stream<Path> files = Files.list(folder)) {
                    files.map(f -> f.getFileName().toString()).filter(n -> n.matches("\\d+\\.json"))
                            .map(n -> Long.parseLong(n.substring(0, n.length() - 5))).max(Long::compare)
                            .ifPresent(version -> list.add(new String[] { folder.getFileName().toString(), String.valueOf(version) }));
                }
            }
        }
        return list;
    }

    /** A query string or a posted form's fields. */
    private static Map<String, String> query(final String raw) {
        final Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (final String pair : raw.split("&")) {
                final String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String attribute(final String head, final String name) {
        final Matcher matcher = Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static void send(final HttpExchange exchange, final int status, final String contentType, final byte[] body)
            throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }
}
