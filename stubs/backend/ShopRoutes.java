// Part of the back end's stand-in (see BackendStub): the center's shop from the "shop" part of the
// state: categories, product lists (category filter, sort by name or price, pages), the text
// search, recommended products, a product with its related ones, and the customer token that
// opens a product's web page.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ShopRoutes {

    private static final int SEARCH_PAGE = 20;

    private final BackendStub b;

    ShopRoutes(BackendStub backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", "/api/center/shop/categories", (ex, m) -> categories(ex));
        b.route("GET", "/api/center/shop/products/highlights", (ex, m) -> products(ex, true));
        b.route("GET", "/api/center/shop/products", (ex, m) -> products(ex, false));
        b.route("GET", "/api/center/shop/products/recommended", (ex, m) -> recommended(ex));
        b.route("GET", "/api/center/shop/products/(\\d+)", (ex, m) -> product(ex, Integer.parseInt(m.group(1))));
        b.route("GET", "/api/center/shop/search", (ex, m) -> search(ex));
        b.route("GET", "/api/center/shop/customer-access-token", (ex, m) -> customerToken(ex));
    }

    private JsonObject shop(HttpExchange ex) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return null;
        }
        JsonObject center = b.center(member.get("centerId").getAsInt());
        if (center == null || !center.has("shop")) {
            b.error(ex, 404, 404, "This center has no shop");
            return null;
        }
        return center.getAsJsonObject("shop");
    }

    private List<JsonObject> all(JsonObject shop) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement e : shop.getAsJsonArray("products")) products.add(e.getAsJsonObject());
        return products;
    }

    /** The ids of the product's categories. */
    private static Set<Integer> categoryIds(JsonObject product) {
        Set<Integer> ids = new HashSet<>();
        if (product.has("categories")) {
            for (JsonElement c : product.getAsJsonArray("categories")) ids.add(c.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    private static double price(JsonObject product) {
        return product.getAsJsonArray("price").get(0).getAsJsonObject().get("price").getAsDouble();
    }

    private void categories(HttpExchange ex) throws IOException {
        JsonObject shop = shop(ex);
        if (shop != null) b.send(ex, 200, shop.get("categories"));
    }

    /** Every "filter" value of the query (the parameter repeats). */
    private static Set<Integer> filters(HttpExchange ex) {
        Set<Integer> ids = new HashSet<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return ids;
        for (String pair : q.split("&")) {
            if (pair.startsWith("filter=")) ids.add(Integer.parseInt(URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8)));
        }
        return ids;
    }

    /**
     * Products of the filter's categories (all without one), only the highlighted ones for the
     * highlights, sorted by column 1 name or 2 price, from iDisplayStart, iDisplayLength of them.
     */
    private void products(HttpExchange ex, boolean highlights) throws IOException {
        JsonObject shop = shop(ex);
        if (shop == null) return;
        Set<Integer> filter = filters(ex);
        Map<String, String> q = AccountRoutes.query(ex);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : all(shop)) {
            Set<Integer> ids = categoryIds(p);
            ids.retainAll(filter);
            if ((filter.isEmpty() || !ids.isEmpty()) && (!highlights || p.get("isProductsHighlight").getAsBoolean())) found.add(p);
        }
        Comparator<JsonObject> order = "2".equals(q.get("iSortCol_0"))
                ? Comparator.comparingDouble(ShopRoutes::price)
                : Comparator.comparing(p -> BackendStub.str(p, "name").toLowerCase(Locale.ROOT));
        found.sort("desc".equals(q.get("sSortDir_0")) ? order.reversed() : order);
        int from = Math.min(Integer.parseInt(q.getOrDefault("iDisplayStart", "0")), found.size());
        int to = Math.min(from + Integer.parseInt(q.getOrDefault("iDisplayLength", "24")), found.size());
        JsonArray page = new JsonArray();
        for (JsonObject p : found.subList(from, to)) page.add(p);
        JsonObject answer = new JsonObject();
        answer.add(highlights ? "productsHighlights" : "products", page);
        b.send(ex, 200, answer);
    }

    private void recommended(HttpExchange ex) throws IOException {
        JsonObject shop = shop(ex);
        if (shop == null) return;
        JsonArray list = new JsonArray();
        for (JsonObject p : all(shop)) {
            if (p.get("isProductsHighlight").getAsBoolean()) list.add(p);
        }
        JsonObject answer = new JsonObject();
        answer.add("productsRecommended", list);
        b.send(ex, 200, answer);
    }

    /** The product and the others that share a category with it. */
    private void product(HttpExchange ex, int id) throws IOException {
        JsonObject shop = shop(ex);
        if (shop == null) return;
        JsonObject product = null;
        for (JsonObject p : all(shop)) {
            if (p.get("id").getAsInt() == id) product = p;
        }
        if (product == null) {
            b.error(ex, 404, 404, "No product " + id);
            return;
        }
        JsonArray related = new JsonArray();
        for (JsonObject p : all(shop)) {
            Set<Integer> shared = categoryIds(p);
            shared.retainAll(categoryIds(product));
            if (p != product && !shared.isEmpty()) related.add(p);
        }
        JsonObject answer = new JsonObject();
        answer.add("product", product);
        answer.add("productsHighlights", related);
        b.send(ex, 200, answer);
    }

    /** Products whose name or description holds every word of the query, SEARCH_PAGE a page from page 1. */
    private void search(HttpExchange ex) throws IOException {
        JsonObject shop = shop(ex);
        if (shop == null) return;
        Map<String, String> q = AccountRoutes.query(ex);
        String query = q.getOrDefault("query", "");
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : all(shop)) {
            String text = (BackendStub.str(p, "name") + " " + BackendStub.str(p, "description")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : query.toLowerCase(Locale.ROOT).split("\\s+")) all &= text.contains(word);
            if (all) found.add(p);
        }
        JsonArray results = new JsonArray();
        for (JsonObject p : found.subList(Math.min((page - 1) * SEARCH_PAGE, found.size()), Math.min(page * SEARCH_PAGE, found.size()))) {
            JsonObject price = p.getAsJsonArray("price").get(0).getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("description", BackendStub.str(p, "descriptionShort"));
            r.addProperty("dfid", "product-" + p.get("id").getAsInt());
            r.addProperty("id", String.valueOf(p.get("id").getAsInt()));
            JsonObject image = p.getAsJsonObject("urlDefaultImage");
            r.addProperty("image_link", image == null ? "" : BackendStub.str(image, "url"));
            r.addProperty("link", BackendStub.str(p, "link"));
            r.add("price", price.get("priceBeforeDiscount"));
            r.add("sale_price", price.get("price"));
            r.addProperty("title", BackendStub.str(p, "name"));
            results.add(r);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.addProperty("query", query);
        answer.add("results", results);
        b.send(ex, 200, answer);
    }

    /** The member's shop customer token, made once. */
    private void customerToken(HttpExchange ex) throws IOException {
        JsonObject member = b.memberByToken(ex);
        if (member == null) {
            b.error(ex, 401, 10, "Session expired");
            return;
        }
        if (!member.has("shopToken")) member.addProperty("shopToken", UUID.randomUUID().toString());
        JsonObject answer = new JsonObject();
        answer.add("token", member.get("shopToken"));
        b.send(ex, 200, answer);
    }
}
