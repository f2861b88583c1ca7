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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves GET /youtube/v3/search?q=QUERY&maxResults=N on 127.0.0.1 from a tab-separated list of
 * videos (videoId, title, description, channelTitle), with just the fields the app reads.
 *
 * <p>Matching, case-insensitive: q and each video's title plus description are cut into words at
 * every character that is not a letter or digit. A query word hits a video when one of the video's
 * words starts with it (so 바흐 finds 바흐의). A video matches when at least one query word hits
 * it, and matches are ordered by how many distinct query words hit, ties in file order. Any-word
 * rather than all-words because the app asks for "artist title", which no short list holds word
 * for word. A q without words matches every video. maxResults defaults to 5.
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
    server.createContext(PATH, stub::search);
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

    Video(String id, String title, String description, String channelTitle) {
      this.id = id;
      this.title = title;
      this.description = description;
      this.channelTitle = channelTitle;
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
      videos.add(new Video(cols[0].trim(), cols[1].trim(), cols[2].trim(), cols[3].trim()));
    }
    return videos;
  }

  private void search(HttpExchange exchange) throws IOException {
    // Only q and maxResults are read. The real endpoint also requires a part parameter and an API
    // key, and takes maxResults only from 0 to 50, while here any count is accepted.
    Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
    int maxResults = Integer.parseInt(params.getOrDefault("maxResults", "5").trim());
    Set<String> words = new LinkedHashSet<>(words(params.getOrDefault("q", "")));
    Map<Video, Integer> hits = new HashMap<>();
    List<Video> matches = new ArrayList<>();
    for (Video v : videos) {
      int n = hits(v, words);
      if (n > 0 || words.isEmpty()) {
        hits.put(v, n);
        matches.add(v);
      }
    }
    // A stable sort, so equal counts keep file order.
    matches.sort((a, b) -> hits.get(b) - hits.get(a));

    StringBuilder items = new StringBuilder();
    for (Video v : matches.subList(0, Math.min(maxResults, matches.size()))) {
      if (items.length() > 0) {
        items.append(',');
      }
      items.append(item(v));
    }
    // The real response also has kind, etag and paging fields, and its items can be channels or
    // playlists; here every item is a video.
    byte[] bytes = ("{\"items\":[" + items + "]}").getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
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
    // Real ids also carry a kind, and real snippets carry more fields and thumbnail sizes. Here
    // only the medium thumbnail URL is given, built from the id.
    return "{\"id\":{\"videoId\":" + json(v.id) + "}"
        + ",\"snippet\":{\"title\":" + json(v.title)
        + ",\"description\":" + json(v.description)
        + ",\"thumbnails\":{\"medium\":{\"url\":"
        + json("https://i.ytimg.com/vi/" + v.id + "/mqdefault.jpg") + "}}"
        + ",\"channelTitle\":" + json(v.channelTitle) + "}}";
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
}
