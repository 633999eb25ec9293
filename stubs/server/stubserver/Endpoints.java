package stubserver;

import com.google.gson.JsonObject;

/** The stand-in server's endpoints, by the names of the app's API interface, working on StubServer.db. */
final class Endpoints {
    private final StubServer server;

    Endpoints(StubServer server) {
        this.server = server;
    }

    void register() {
        server.routes.put("VersionControl", q -> {
            JsonObject app = StubServer.db.getAsJsonObject("app");
            JsonObject answer = new JsonObject();
            boolean current = app.get("versionName").getAsString().equals(q.get("version"));
            answer.addProperty("VersionControl", current);
            answer.addProperty("VersionName", app.get("versionName").getAsString());
            answer.addProperty("url_type", StubServer.rootUrl());
            if (!current) {
                answer.addProperty("APKLink", StubServer.rootUrl() + app.get("apkFile").getAsString());
                answer.addProperty("Message", "Yeni sürüm var");
            }
            return answer;
        });
    }
}
