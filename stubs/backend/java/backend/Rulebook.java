// Stand-in backend for tests and runs (the real backend is not served here): builds the API's answers
// from the made-up rulebook in data/rulebook.json. "{base}" in the answers is replaced by the server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Rulebook {
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Path dir;
    private final JsonObject data;
    private final List<JsonObject> chapters = new ArrayList<>();
    private final Map<String, String> dates = new ConcurrentHashMap<>();

    Rulebook(Path dir) {
        this.dir = dir;
        try {
            data = JsonParser.parseString(Files.readString(dir.resolve("rulebook.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement l : data.getAsJsonArray("languages"))
            for (Map.Entry<String, JsonElement> d : l.getAsJsonObject().getAsJsonObject("dates").entrySet())
                dates.put(d.getKey() + "/" + code(l.getAsJsonObject()), d.getValue().getAsString());
        for (JsonElement c : data.getAsJsonArray("chapters")) chapters.add(c.getAsJsonObject());
        // Chapters from..to are built from the template: chapter id n, category ids n*10+1, n*10+2, ...
        JsonObject t = data.getAsJsonObject("template");
        for (int n = t.get("from").getAsInt(); n <= t.get("to").getAsInt(); n++) {
            JsonObject c = JsonParser.parseString(t.toString().replace("{n}", String.valueOf(n))).getAsJsonObject();
            c.addProperty("id", n);
            c.addProperty("sidebar", String.valueOf(n));
            int k = 0;
            for (JsonElement cat : c.getAsJsonArray("categories")) cat.getAsJsonObject().addProperty("id", n * 10 + ++k);
            chapters.add(c);
        }
    }

    private static String code(JsonObject language) {
        return language.get("languageCode").getAsString().toLowerCase(Locale.ROOT);
    }

    /** The text for lang from a plain string or a {lang: text} map, falling back to en. */
    private static String tr(JsonElement e, String lang) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        JsonElement t = o.has(lang) ? o.get(lang) : o.get("en");
        return t == null ? null : t.getAsString();
    }

    JsonArray versions() {
        JsonArray out = new JsonArray();
        for (JsonElement v : data.getAsJsonArray("versions")) out.add(v.deepCopy());
        return out;
    }

    JsonObject version(long id) {
        for (JsonElement v : versions()) if (v.getAsJsonObject().get("id").getAsLong() == id) return v.getAsJsonObject();
        return null;
    }

    JsonObject latestVersion() {
        JsonObject best = null;
        for (JsonElement v : versions())
            if (best == null || v.getAsJsonObject().get("version").getAsInt() > best.get("version").getAsInt()) best = v.getAsJsonObject();
        return best;
    }

    JsonArray languages(long versionId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("languages")) {
            JsonObject l = e.getAsJsonObject();
            String date = dates.get(versionId + "/" + code(l));
            if (date == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("language", l.get("language").getAsString());
            o.addProperty("languageCode", code(l));
            o.addProperty("modificationDate", date);
            o.addProperty("sortOrder", l.get("sortOrder").getAsInt());
            out.add(o);
        }
        return out;
    }

    /** Moves the language's modificationDate one day on and returns it; null when the version lacks it. */
    String bumpModificationDate(long versionId, String code) {
        return dates.computeIfPresent(versionId + "/" + code.toLowerCase(Locale.ROOT),
                (k, d) -> ISO.format(Instant.parse(d).plus(1, ChronoUnit.DAYS)));
    }

    private List<JsonObject> chapters(long versionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : chapters) {
            JsonArray vs = c.getAsJsonArray("versions");
            if (vs == null || in(vs, versionId)) out.add(c);
        }
        return out;
    }

    private static boolean in(JsonArray ids, long id) {
        for (JsonElement e : ids) if (e.getAsLong() == id) return true;
        return false;
    }

    /** 1-based place of the chapter among the version's chapters of its volume. */
    private int sortOrder(JsonObject chapter, long versionId) {
        int i = 0;
        for (JsonObject c : chapters(versionId)) {
            if (c.get("volume").equals(chapter.get("volume"))) i++;
            if (c == chapter) return i;
        }
        return 0;
    }

    private JsonObject image(JsonObject img, long id, String lang) {
        JsonObject o = new JsonObject();
        String file = img.get("file").getAsString();
        o.addProperty("id", id);
        o.addProperty("url", "{base}img/" + file);
        o.addProperty("caption", tr(img.get("caption"), lang));
        try {
            byte[] png = Files.readAllBytes(dir.resolve("img").resolve(file));
            o.addProperty("width", ByteBuffer.wrap(png, 16, 4).getInt());
            o.addProperty("height", ByteBuffer.wrap(png, 20, 4).getInt());
            o.addProperty("size", png.length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        o.addProperty("displayedInGallery", img.get("gallery").getAsBoolean());
        return o;
    }

    /** Sections of the version in the language; ids are unique over versions (versionId*10000 + category*10 + n). */
    private List<JsonObject> sections(long versionId, String lang) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : chapters(versionId))
            for (JsonElement ce : c.getAsJsonArray("categories")) {
                JsonObject cat = ce.getAsJsonObject();
                long catId = cat.get("id").getAsLong();
                JsonElement texts = cat.has("v" + versionId) ? cat.get("v" + versionId) : cat.get("text");
                JsonArray list = texts.isJsonArray() ? texts.getAsJsonArray() : new JsonArray();
                if (!texts.isJsonArray()) list.add(texts);
                for (int i = 0; i < list.size(); i++) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", versionId * 10000 + catId * 10 + i);
                    s.addProperty("lawVersionId", versionId);
                    s.addProperty("lawChapterId", c.get("id").getAsLong());
                    s.addProperty("lawVolumeId", c.get("volume").getAsLong());
                    s.addProperty("lawSectionCategoryId", catId);
                    s.addProperty("content", tr(list.get(i), lang));
                    JsonArray images = new JsonArray();
                    if (i == 0 && cat.has("images"))
                        for (JsonElement img : cat.getAsJsonArray("images"))
                            images.add(image(img.getAsJsonObject(), versionId * 1000 + img.getAsJsonObject().get("id").getAsLong(), lang));
                    s.add("images", images);
                    s.addProperty("_title", tr(c.get("header"), lang) + " - " + tr(cat.get("name"), lang));
                    out.add(s);
                }
            }
        return out;
    }

    private boolean offers(long versionId, String lang) {
        return dates.containsKey(versionId + "/" + lang);
    }

    /** The whole law of one version and language (E2); null when the version does not offer it. */
    JsonObject download(long versionId, String lang) {
        JsonObject version = version(versionId);
        if (version == null || !offers(versionId, lang)) return null;
        JsonObject out = new JsonObject();
        JsonArray versions = new JsonArray();
        versions.add(version);
        out.add("versions", versions);
        JsonArray volumes = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("volumes")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("title", tr(v.get("title"), lang));
            volumes.add(v);
        }
        out.add("volumes", volumes);
        JsonArray chapterList = new JsonArray(), categories = new JsonArray();
        for (JsonObject c : chapters(versionId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsLong());
            o.addProperty("title", tr(c.get("title"), lang));
            o.addProperty("header", tr(c.get("header"), lang));
            o.addProperty("sidebarText", c.get("sidebar").getAsString());
            JsonObject display = new JsonObject();
            display.addProperty("lawVersionId", versionId);
            display.addProperty("volumeId", c.get("volume").getAsLong());
            display.addProperty("sortOrder", sortOrder(c, versionId));
            JsonArray displays = new JsonArray();
            displays.add(display);
            o.add("displays", displays);
            chapterList.add(o);
            int k = 0;
            for (JsonElement ce : c.getAsJsonArray("categories")) {
                JsonObject cat = new JsonObject();
                cat.addProperty("id", ce.getAsJsonObject().get("id").getAsLong());
                cat.addProperty("chapterId", c.get("id").getAsLong());
                cat.addProperty("name", tr(ce.getAsJsonObject().get("name"), lang));
                cat.addProperty("sortOrder", ++k);
                categories.add(cat);
            }
        }
        out.add("chapters", chapterList);
        out.add("sectionCategories", categories);
        JsonArray sections = new JsonArray();
        for (JsonObject s : sections(versionId, lang)) {
            s.remove("_title");
            sections.add(s);
        }
        out.add("sections", sections);
        JsonArray pages = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("pages")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = staticPage(p, lang);
            o.addProperty("volumeId", p.get("volume").getAsLong());
            pages.add(o);
        }
        out.add("staticPages", pages);
        out.add("changelog", changelog(version, lang));
        return out;
    }

    private JsonObject changelog(JsonObject version, String lang) {
        long versionId = version.get("id").getAsLong();
        JsonObject out = new JsonObject();
        out.addProperty("year", version.get("year").getAsString());
        out.addProperty("lawVersionId", versionId);
        JsonArray changes = new JsonArray();
        JsonArray list = data.getAsJsonObject("changelog").getAsJsonArray(String.valueOf(versionId));
        int order = 0;
        for (JsonElement e : list == null ? new JsonArray() : list) {
            JsonObject ch = chapter(e.getAsJsonObject().get("chapter").getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("lawChapterId", ch.get("id").getAsLong());
            o.addProperty("lawVolumeId", ch.get("volume").getAsLong());
            o.addProperty("chapterName", tr(ch.get("title"), lang));
            o.addProperty("sidebarText", ch.get("sidebar").getAsString());
            o.addProperty("order", ++order);
            JsonArray summaries = new JsonArray();
            int k = 0;
            for (JsonElement se : e.getAsJsonObject().getAsJsonArray("changes")) {
                long catId = se.getAsJsonObject().get("category").getAsLong();
                JsonObject s = new JsonObject();
                s.addProperty("changeSummary", tr(se.getAsJsonObject().get("text"), lang));
                s.addProperty("categoryName", tr(category(catId).get("name"), lang));
                s.addProperty("categoryId", catId);
                s.addProperty("order", ++k);
                summaries.add(s);
            }
            o.add("changeSummaries", summaries);
            changes.add(o);
        }
        out.add("chapterChanges", changes);
        return out;
    }

    private JsonObject chapter(long id) {
        for (JsonObject c : chapters) if (c.get("id").getAsLong() == id) return c;
        throw new IllegalStateException("no chapter " + id);
    }

    private JsonObject chapterOf(long categoryId) {
        for (JsonObject c : chapters)
            for (JsonElement cat : c.getAsJsonArray("categories"))
                if (cat.getAsJsonObject().get("id").getAsLong() == categoryId) return c;
        throw new IllegalStateException("no category " + categoryId);
    }

    private static int indexOf(JsonArray categories, long id) {
        for (int i = 0; i < categories.size(); i++)
            if (categories.get(i).getAsJsonObject().get("id").getAsLong() == id) return i + 1;
        return 0;
    }

    private JsonObject category(long id) {
        for (JsonElement cat : chapterOf(id).getAsJsonArray("categories"))
            if (cat.getAsJsonObject().get("id").getAsLong() == id) return cat.getAsJsonObject();
        return null;
    }

    /** Sections of the version in lang whose text (markup left out) holds the query, any case (E5). */
    JsonArray search(long versionId, String lang, String query) {
        JsonArray out = new JsonArray();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty() || version(versionId) == null) return out;
        for (JsonObject s : sections(versionId, offers(versionId, lang) ? lang : "en")) {
            String text = s.get("content").getAsString().replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
            if (!text.toLowerCase(Locale.ROOT).contains(q)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", s.get("id").getAsString());
            r.addProperty("categoryId", s.get("lawSectionCategoryId").getAsLong());
            r.addProperty("lawVersionId", versionId);
            r.addProperty("lawChapterId", s.get("lawChapterId").getAsLong());
            r.addProperty("title", s.get("_title").getAsString());
            out.add(r);
        }
        return out;
    }

    private JsonObject staticPage(JsonObject p, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("content", tr(p.get("content"), lang));
        o.addProperty("title", tr(p.get("title"), lang));
        o.addProperty("id", p.get("id").getAsLong());
        o.add("volumeId", JsonNull.INSTANCE);
        return o;
    }

    /** contact, overview or presentation; null when unknown. */
    JsonObject page(String name, String lang) {
        JsonObject p = data.getAsJsonObject("static").getAsJsonObject(name);
        return p == null ? null : staticPage(p, lang);
    }

    /**
     * Questions of the version in the request's language, and the English ones too when englishAllowed,
     * newest first (E9).
     */
    JsonArray questions(long versionId, String lang, boolean englishAllowed) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String ql = q.get("lang").getAsString();
            if (!in(q.getAsJsonArray("versions"), versionId)) continue;
            if (ql.equals(lang) || (englishAllowed && ql.equals("en"))) list.add(question(q, versionId));
        }
        list.sort(Comparator.comparing((JsonObject q) -> q.get("publishDate").getAsString()).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private JsonObject question(JsonObject q, long versionId) {
        String lang = q.get("lang").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", q.get("id").getAsLong());
        o.addProperty("languageCode", lang);
        o.addProperty("question", q.get("question").getAsString());
        o.addProperty("answer", tr(q.get("answer"), lang));
        o.addProperty("publishDate", q.get("date").getAsString());
        o.addProperty("aboutLawChanges", q.get("law").getAsBoolean());
        JsonArray tags = new JsonArray();
        for (JsonElement t : q.getAsJsonArray("tags")) {
            long catId = t.getAsLong();
            JsonObject ch = chapterOf(catId);
            JsonObject tag = new JsonObject();
            tag.addProperty("id", catId);
            tag.addProperty("lawChapterHeader", tr(ch.get("header"), lang));
            tag.addProperty("lawChapterId", ch.get("id").getAsLong());
            tag.addProperty("lawChapterSortOrder", sortOrder(ch, versionId));
            tag.addProperty("lawChapterTitle", tr(ch.get("title"), lang));
            tag.addProperty("lawSectionCategoryId", catId);
            tag.addProperty("lawSectionCategoryName", tr(category(catId).get("name"), lang));
            tag.addProperty("lawSectionCategorySortOrder", indexOf(ch.getAsJsonArray("categories"), catId));
            tags.add(tag);
        }
        o.add("tags", tags);
        JsonArray images = new JsonArray();
        if (q.has("images"))
            for (JsonElement img : q.getAsJsonArray("images"))
                images.add(image(img.getAsJsonObject(), img.getAsJsonObject().get("id").getAsLong(), lang));
        o.add("images", images);
        return o;
    }

    /** The image file named in the data, or null for any other name. */
    Path imageFile(String name) {
        Path p = dir.resolve("img").resolve(name).normalize();
        return name.matches("[\\w.-]+") && Files.isRegularFile(p) ? p : null;
    }
}
