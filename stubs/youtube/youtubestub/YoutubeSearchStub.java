// Stand-in for the YouTube Data API v3 search endpoint, for local runs and tests.
package youtubestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves GET /youtube/v3/search?part=snippet&q=QUERY&type=video&maxResults=N&key=KEY on
 * 127.0.0.1 from a tab-separated list of videos (videoId, title, description, channelTitle).
 *
 * <p>Matching, case-insensitive: q and each video's title plus description are cut into words at
 * every character that is not a letter or digit. A query word hits a video when one of the video's
 * words starts with it (so 바흐 finds 바흐의). A video matches when at least one query word hits
 * it, and matches are ordered by how many distinct query words hit, ties in file order. Any-word
 * rather than all-words because the app asks for "artist title", e.g. "안토니오 비발디 사계 (Le
 * quattro stagioni)", which no short list holds word for word. A q without words matches every
 * video.
 *
 * <p>key must be present (any value) or the answer is 400. maxResults defaults to 5 and must be
 * 0 to 50. A type without "video" gives no items, since the list holds only videos. There is one
 * page only: no nextPageToken; pageInfo.totalResults counts all matches and resultsPerPage is
 * maxResults.
 *
 * <p>Run from the repository root: {@code java stubs/youtube/youtubestub/YoutubeSearchStub.java
 * [port] [data]} (defaults 8089 and stubs/youtube/videos.tsv).
 */
public final class YoutubeSearchStub {

  private static final String PATH = "/youtube/v3/search";

  private final HttpServer server;
  private final List<Video> videos;

  private YoutubeSearchStub(HttpServer server, List<Video> videos) {
    this.server = server;
    this.videos = videos;
  }

  /** Loads data and listens on 127.0.0.1:port; port 0 picks a free port. */
  public static YoutubeSearchStub start(int port, Path data) throws IOException {
    List<Video> videos = load(data);
    HttpServer server =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    YoutubeSearchStub stub = new YoutubeSearchStub(server, videos);
    server.createContext("/", stub::handle);
    server.start();
    return stub;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    Path data = Paths.get(args.length > 1 ? args[1] : "stubs/youtube/videos.tsv");
    YoutubeSearchStub stub = start(port, data);
    System.out.println("YouTube search stand-in: http://127.0.0.1:" + stub.port() + PATH
        + " (" + stub.videos.size() + " videos from " + data + ")");
  }

  private static final class Video {
    final String id;
    final String title;
    final String description;
    final String channelTitle;
    final String publishedAt;

    Video(String id, String title, String description, String channelTitle, String publishedAt) {
      this.id = id;
      this.title = title;
      this.description = description;
      this.channelTitle = channelTitle;
      this.publishedAt = publishedAt;
    }
  }

  /** Blank lines and lines starting with # are skipped; every other line needs four columns. */
  private static List<Video> load(Path data) throws IOException {
    List<Video> videos = new ArrayList<>();
    List<String> lines = Files.readAllLines(data, StandardCharsets.UTF_8);
    for (int i = 0; i < lines.size(); i++) {
      String line = lines.get(i);
      if (line.isBlank() || line.startsWith("#")) {
        continue;
      }
      String[] cols = line.split("\t", -1);
      if (cols.length != 4) {
        throw new IOException(data + ":" + (i + 1) + ": expected 4 tab-separated columns, got "
            + cols.length);
      }
      // Publication dates are made up: 37 days apart, in file order.
      String publishedAt = LocalDate.of(2020, 1, 1).plusDays(videos.size() * 37L) + "T09:00:00Z";
      videos.add(new Video(cols[0].trim(), cols[1].trim(), cols[2].trim(), cols[3].trim(),
          publishedAt));
    }
    return videos;
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      if (!exchange.getRequestURI().getPath().equals(PATH)) {
        send(exchange, 404, error(404, "Not Found", "notFound", "NOT_FOUND"));
      } else if (!exchange.getRequestMethod().equals("GET")) {
        send(exchange, 405,
            error(405, "Method not allowed", "methodNotAllowed", "INVALID_ARGUMENT"));
      } else {
        search(exchange, params(exchange.getRequestURI().getRawQuery()));
      }
    } finally {
      exchange.close();
    }
  }

  private void search(HttpExchange exchange, Map<String, String> params) throws IOException {
    String key = params.get("key");
    if (key == null || key.isEmpty()) {
      send(exchange, 400, error(400, "The request is missing a valid API key.", "required",
          "INVALID_ARGUMENT"));
      return;
    }
    int maxResults = 5;
    String max = params.get("maxResults");
    if (max != null) {
      try {
        maxResults = Integer.parseInt(max.trim());
      } catch (NumberFormatException e) {
        maxResults = -1;
      }
      if (maxResults < 0 || maxResults > 50) {
        send(exchange, 400, error(400, "Invalid value '" + max + "'. Values must be within the"
            + " range: [0, 50]", "invalidParameter", "INVALID_ARGUMENT"));
        return;
      }
    }
    String query = params.getOrDefault("q", "");
    String type = params.get("type");

    List<Video> matches = new ArrayList<>();
    if (type == null || type.isEmpty() || type.contains("video")) {
      Set<String> words = new LinkedHashSet<>(words(query));
      Map<Video, Integer> hits = new HashMap<>();
      for (Video v : videos) {
        int n = hits(v, words);
        if (n > 0 || words.isEmpty()) {
          hits.put(v, n);
          matches.add(v);
        }
      }
      // A stable sort, so equal counts keep file order.
      matches.sort((a, b) -> hits.get(b) - hits.get(a));
    }
    List<Video> page = matches.subList(0, Math.min(maxResults, matches.size()));

    StringBuilder ids = new StringBuilder(query);
    StringBuilder items = new StringBuilder();
    for (Video v : page) {
      ids.append(' ').append(v.id);
      if (items.length() > 0) {
        items.append(',');
      }
      items.append(item(v));
    }
    String body = "{\"kind\":\"youtube#searchListResponse\",\"etag\":" + json(etag(ids.toString()))
        + ",\"regionCode\":\"KR\",\"pageInfo\":{\"totalResults\":" + matches.size()
        + ",\"resultsPerPage\":" + maxResults + "},\"items\":[" + items + "]}";
    send(exchange, 200, body);
  }

  /** Lower-cased words of text, cut at every character that is not a letter or digit. */
  private static List<String> words(String text) {
    List<String> words = new ArrayList<>();
    for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
      if (!w.isEmpty()) {
        words.add(w);
      }
    }
    return words;
  }

  /** How many of the query words start one of the words of v's title or description. */
  private static int hits(Video v, Set<String> queryWords) {
    List<String> videoWords = words(v.title + " " + v.description);
    int n = 0;
    for (String q : queryWords) {
      for (String w : videoWords) {
        if (w.startsWith(q)) {
          n++;
          break;
        }
      }
    }
    return n;
  }

  private static String item(Video v) {
    String channelId = "UC" + etag("channel " + v.channelTitle).substring(0, 22);
    return "{\"kind\":\"youtube#searchResult\",\"etag\":" + json(etag("video " + v.id))
        + ",\"id\":{\"kind\":\"youtube#video\",\"videoId\":" + json(v.id) + "}"
        + ",\"snippet\":{\"publishedAt\":" + json(v.publishedAt)
        + ",\"channelId\":" + json(channelId)
        + ",\"title\":" + json(v.title)
        + ",\"description\":" + json(v.description)
        + ",\"thumbnails\":{"
        + "\"default\":" + thumbnail(v.id, "default", 120, 90)
        + ",\"medium\":" + thumbnail(v.id, "mqdefault", 320, 180)
        + ",\"high\":" + thumbnail(v.id, "hqdefault", 480, 360) + "}"
        + ",\"channelTitle\":" + json(v.channelTitle)
        + ",\"liveBroadcastContent\":\"none\"}}";
  }

  private static String thumbnail(String id, String name, int width, int height) {
    return "{\"url\":" + json("https://i.ytimg.com/vi/" + id + "/" + name + ".jpg")
        + ",\"width\":" + width + ",\"height\":" + height + "}";
  }

  private static String error(int code, String message, String reason, String status) {
    return "{\"error\":{\"code\":" + code + ",\"message\":" + json(message)
        + ",\"errors\":[{\"message\":" + json(message) + ",\"domain\":\"global\",\"reason\":"
        + json(reason) + "}],\"status\":" + json(status) + "}}";
  }

  /** Decodes a raw query string; a name given twice keeps its first value. */
  private static Map<String, String> params(String rawQuery) {
    Map<String, String> params = new HashMap<>();
    if (rawQuery == null) {
      return params;
    }
    for (String pair : rawQuery.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String name = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      try {
        params.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8),
            URLDecoder.decode(value, StandardCharsets.UTF_8));
      } catch (IllegalArgumentException e) {
        // A malformed %-escape is kept as sent.
        params.putIfAbsent(name, value);
      }
    }
    return params;
  }

  /** A JSON string literal, quotes included. */
  private static String json(String s) {
    StringBuilder b = new StringBuilder(s.length() + 2).append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '"': b.append("\\\""); break;
        case '\\': b.append("\\\\"); break;
        case '\n': b.append("\\n"); break;
        case '\r': b.append("\\r"); break;
        case '\t': b.append("\\t"); break;
        case '\b': b.append("\\b"); break;
        case '\f': b.append("\\f"); break;
        default:
          if (c < 0x20 || c == '\u2028' || c == '\u2029') {
            b.append(String.format("\\u%04x", (int) c));
          } else {
            b.append(c);
          }
      }
    }
    return b.append('"').toString();
  }

  /** A stable etag-like string: URL-safe Base64 of the SHA-256 of text. */
  private static String etag(String text) {
    try {
      byte[] hash =
          MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
      return Base64.getUrlEncoder().withoutPadding().encodeToString(hash).substring(0, 27);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void send(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
    if (exchange.getRequestMethod().equals("HEAD")) {
      exchange.sendResponseHeaders(status, -1);
      return;
    }
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
