// Part of the backend replacement (the app's own server can't be had here): loads its made-up
// data from the class path (backend/data/*.json) and makes the links of this server: images
// (/img/<name>.png, a generated solid PNG), pages (/page/..., a tiny HTML page) and downloads.
package backend;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Data {

    static final List<String> CAR_TYPES = List.of("1", "2", "3");

    static final class Question {
        int gradeType;
        String question, pic, answer, texplain;
        List<String> options;

        /** Option i as the app shows it ("A、..."), "" when absent (true/false questions). */
        String option(int i) {
            return options != null && i < options.size() ? "ABCD".charAt(i) + "、" + options.get(i) : "";
        }
    }

    static final class AdSlot {
        int dspType;
        String dspId;
        Fill fillData;
    }

    static final class Fill {
        int dspType;
        String dspId;
    }

    static final class City {
        String cityId, cityName;
    }

    static final class Banner {
        String title, img, click;
        int functionId;
    }

    static final class Chapter {
        String chapter, chapterName;
        int grade;
    }

    /** Subject 2 or 3: its title icons and, per carType, its cards. */
    static final class Subject {
        String name;
        List<String> titles;
        Map<String, List<String>> cards;
    }

    static final class Article {
        String id, name, createTime;
        int clickNum;
    }

    static final class SignClass {
        int id;
        String name;
        List<String> items;
    }

    static final class VipPackage {
        String id, vipName, money, vipInfo, vipType;
    }

    static final class Evaluation {
        String headImg, appName, timeType, info, vipType;
        int star;
    }

    private static final class AppFile {
        String appStatus;
        Map<String, AdSlot> adSlots;
    }

    private static final class CitiesFile {
        List<City> cities;
    }

    private static final class QuestionsFile {
        Map<String, Map<String, List<Question>>> banks;
    }

    private static final class ContentFile {
        List<Banner> banners;
        Map<String, List<Chapter>> chapters;
        Map<String, Subject> subjects;
        List<Article> articles;
        List<SignClass> signs;
    }

    private static final class VipFile {
        List<VipPackage> packages;
        List<Evaluation> evaluations;
    }

    final String base;
    final String appStatus;
    final Map<String, AdSlot> adSlots;
    final List<City> cities;
    final List<Banner> banners;
    final Map<String, List<Chapter>> chapters;
    final Map<String, Subject> subjects;
    final List<Article> articles;
    final List<SignClass> signs;
    final List<VipPackage> packages;
    final List<Evaluation> evaluations;
    private final Map<String, Map<String, List<Question>>> banks;
    private final Map<String, byte[]> pngs = new HashMap<>();

    Data(String base) {
        this.base = base;
        AppFile app = load("app.json", AppFile.class);
        appStatus = app.appStatus;
        adSlots = app.adSlots;
        cities = load("cities.json", CitiesFile.class).cities;
        banks = load("questions.json", QuestionsFile.class).banks;
        ContentFile content = load("content.json", ContentFile.class);
        banners = content.banners;
        chapters = content.chapters;
        subjects = content.subjects;
        articles = content.articles;
        signs = content.signs;
        VipFile vip = load("vip.json", VipFile.class);
        packages = vip.packages;
        evaluations = vip.evaluations;
    }

    private static <T> T load(String name, Class<T> type) {
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("data/" + name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The bank of (kmType, carType); empty if there is none. */
    List<Question> bank(int km, String car) {
        return banks.getOrDefault(String.valueOf(km), Collections.emptyMap()).getOrDefault(car, Collections.emptyList());
    }

    City city(String cityId) {
        for (City c : cities) {
            if (c.cityId.equals(cityId)) {
                return c;
            }
        }
        return null;
    }

    /** Image link of this server, "" for no name. */
    String img(String name) {
        return name == null || name.isEmpty() ? "" : base + "/img/" + name + ".png";
    }

    /** Link to a path of this server, "" for none. */
    String link(String path) {
        return path == null || path.isEmpty() ? "" : base + "/" + path;
    }

    /** A solid 48x48 PNG whose colour follows from the name. */
    synchronized byte[] png(String name) {
        return pngs.computeIfAbsent(name, n -> {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((n.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    /** A small byte stream standing for the named file (e.g. app.apk). */
    byte[] download(String name) {
        byte[] seed = ("backend replacement download: " + name + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[4096];
        for (int i = 0; i < body.length; i++) {
            body[i] = seed[i % seed.length];
        }
        return body;
    }

    /** A tiny HTML page titled after the banner, card or article linking to it. */
    String page(String path) {
        String title = "学车资料";
        for (Banner b : banners) {
            title = path.equals(b.click) ? b.title : title;
        }
        for (Article a : articles) {
            title = path.equals("page/article-" + a.id) ? a.name : title;
        }
        for (Map.Entry<String, Subject> s : subjects.entrySet()) {
            for (int i = 0; i < s.getValue().titles.size(); i++) {
                title = path.equals(subjectPage(s.getKey(), "t", i)) ? s.getValue().titles.get(i) : title;
            }
            for (Map.Entry<String, List<String>> cards : s.getValue().cards.entrySet()) {
                for (int i = 0; i < cards.getValue().size(); i++) {
                    title = path.equals(subjectPage(s.getKey(), cards.getKey(), i)) ? cards.getValue().get(i) : title;
                }
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2><p>本页为演示内容。</p></body></html>";
    }

    /** Page path of a subject 2/3 title icon (group "t") or of a card of a carType. */
    static String subjectPage(String km, String group, int index) {
        return "page/subject-" + km + "-" + group + "-" + (index + 1);
    }
}
