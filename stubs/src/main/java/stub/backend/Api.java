/*
 * Local replacement of the app's backend, for runs and tests on this machine (not the real
 * service). This file: the in-memory store, seeded from stubs/seed.json, and every API route the
 * app's request classes call, the pages that its web views open, plus the S3-style upload form and
 * the stored files.
 */
package stub.backend;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Api {
    static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final int ARTICLES_PER_PAGE = 25;
    private static final String[] PROFILE_KEYS = { "first_name", "last_name", "email", "phone", "allergies", "blood_type",
            "avatar", "relative_first_name", "relative_last_name", "relative_email", "relative_phone" };
    private static final Map<String, String> SINGULAR = Map.of("logs", "log", "absences", "absence", "expenses", "expense",
            "outlays", "outlay", "milages", "milage", "competences", "competence");
    private static final Map<String, String> RECORD_KINDS = Map.of("log", "logs", "expense", "expenses", "milage", "milages");

    /** An answer with a status other than 200: {"error": message}, or no body for 401. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(final int status, final String message) {
            super(message);
            this.status = status;
        }
    }

    record Reply(int status, Object body, Map<String, String> headers) {
    }

    record Upload(String contentType, byte[] bytes) {
    }

    private final Map<String, List<Map<String, Object>>> data = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] uploadSecret = new byte[32];
    private final String root;
    private long lastId;

    Api(final Map<String, Object> seed, final String root) {
        this.root = root;
        random.nextBytes(uploadSecret);
        lastId = 10000; // seed ids stay below this
        absolutize(seed);
        for (final Map.Entry<String, Object> entry : seed.entrySet()) {
            final List<Map<String, Object>> records = data(entry.getKey());
            for (final Object record : list(entry.getValue())) {
                records.add(obj(record));
            }
        }
        for (final Map<String, Object> upload : data("uploads")) {
            final String text = str(upload.get("text"));
            uploads.put(str(upload.get("key")), new Upload(str(upload.get("content_type")), text != null
                    ? text.getBytes(StandardCharsets.UTF_8) : Base64.getDecoder().decode(str(upload.get("base64")))));
        }
    }

    synchronized Reply handle(final String method, final List<String> path, final Map<String, String> query,
            final String token, final String email, final Object json) {
        final List<Long> ids = new ArrayList<>();
        final StringBuilder pattern = new StringBuilder(method).append(' ');
        for (final String segment : path) {
            if (segment.matches("\\d{1,18}")) {
                ids.add(Long.parseLong(segment));
            }
            pattern.append(segment.matches("\\d{1,18}") ? "#" : segment).append('/');
        }
        final String route = pattern.substring(0, pattern.length() - 1);
        final Map<String, Object> body = json instanceof Map ? obj(json) : new LinkedHashMap<>();
        if (route.equals("POST sessions")) {
            return login(field(body, "user"));
        }
        if (route.equals("POST sessions/reset_password")) {
            final String address = str(field(body, "user").get("email"));
            if (data("users").stream().noneMatch(u -> str(u.get("email")).equalsIgnoreCase(address))) {
                throw new Failure(422, "No user with that email");
            }
            return ok(map());
        }
        final Map<String, Object> user = authenticate(token, email);
        final long id = ids.isEmpty() ? 0 : ids.get(ids.size() - 1);
        final String resource = path.isEmpty() ? "" : path.get(0);
        switch (route) {
            case "GET account":
                return ok(map("user", profile(user, null)));
            case "PUT account":
                return ok(map("user", editProfile(user, field(body, "user"))));
            case "GET account/files":
                return ok(map("files", owned("files", user)));
            case "POST push_tokens":
                return pushToken(user, field(body, "push_token"));
            case "GET uploads/new":
                return ok(map("upload", uploadForm()));
            case "GET job_orders":
                return ok(map("job_orders", data("job_orders").stream().filter(jo -> inTeam(user, jo))
                        .map(jo -> jobOrder(jo, user)).collect(Collectors.toList())));
            case "GET job_orders/list_available":
                return ok(map("job_orders", data("job_orders").stream().filter(jo -> available(user, jo))
                        .map(jo -> jobOrder(jo, user)).collect(Collectors.toList())));
            case "GET job_orders/#": {
                final Map<String, Object> jobOrder = find("job_orders", id);
                if (jobOrder == null || !inTeam(user, jobOrder) && !available(user, jobOrder)) {
                    throw new Failure(404, "Job order not found");
                }
                return ok(map("job_order", jobOrder(jobOrder, user)));
            }
            case "PUT job_orders/#":
                return ok(map("job_order", jobOrder(changeJobOrder(user, teamJobOrder(user, id), body), user)));
            case "POST job_orders/#/assignment": {
                final Map<String, Object> jobOrder = find("job_orders", id);
                if (jobOrder == null) {
                    throw new Failure(404, "Job order not found");
                }
                // A team member's assignment reopens the job order that they completed (the app's "reopen").
                if (inTeam(user, jobOrder) && completions(jobOrder).remove(String.valueOf(user.get("id"))) != null) {
                    return ok(map("job_order", jobOrder(jobOrder, user)));
                }
                if (!available(user, jobOrder)) {
                    throw new Failure(422, "The job order is not available");
                }
                mutableList(jobOrder, "_team").add(user.get("id"));
                return ok(map("job_order", jobOrder(jobOrder, user)));
            }
            case "POST job_orders/#/complete": {
                final Map<String, Object> jobOrder = teamJobOrder(user, id);
                completions(jobOrder).put(String.valueOf(user.get("id")), now());
                return ok(map("job_order", jobOrder(jobOrder, user)));
            }
            case "PUT job_orders/#/moments/#":
                return ok(map("moment", changeMoment(teamJobOrder(user, ids.get(0)), id, field(body, "moment"))));
            case "GET job_orders/#/additional_codes":
                return ok(map("additional_codes", list(teamJobOrder(user, id).get("_additional_codes"))));
            case "GET job_orders/#/document_templates": {
                final Map<String, Object> jobOrder = teamJobOrder(user, id);
                return ok(map("document_templates", list(jobOrder.get("_document_templates")), "document_templates_structure",
                        jobOrder.get("_document_templates_structure"), "pending_document_answers", list(jobOrder.get("_document_answers"))
                                .stream().filter(a -> bool(obj(a).get("pending"))).collect(Collectors.toList())));
            }
            case "GET job_orders/#/document_answers":
                return ok(map("document_answers", list(teamJobOrder(user, id).get("_document_answers"))));
            case "GET job_orders/#/comments": {
                final Object jobOrderID = teamJobOrder(user, id).get("id");
                return ok(map("comments", data("comments").stream().filter(c -> jobOrderID.equals(c.get("job_order_id")))
                        .map(this::comment).collect(Collectors.toList())));
            }
            case "POST job_orders/#/comments":
                teamJobOrder(user, id);
                return ok(map("comment", comment(save("comments", user, null, with(field(body, "comment"), "job_order_id", id)))));
            case "PUT job_orders/#/comments/#":
                teamJobOrder(user, ids.get(0));
                return ok(map("comment", comment(save("comments", user, id, field(body, "comment")))));
            case "DELETE job_orders/#/comments/#":
                teamJobOrder(user, ids.get(0));
                remove("comments", id, user);
                return ok(map());
            case "POST projects/#/additional_requests":
                save("additional_requests", user, null, with(field(body, "additional_request"), "project_id", id));
                return ok(map());
            case "GET projects/#/articles":
                return articles(user, id, query);
            case "POST job_orders/#/logs":
                return ok(map("log", save("logs", user, null, with(field(body, "log"), "job_order_id", id))));
            case "POST absences":
                return absences(user, null, field(body, "absence"));
            case "PUT absences/#":
                return absences(user, id, field(body, "absence"));
            case "POST projects/#/expenses":
                return ok(map("expense", save("expenses", user, null, with(field(body, "expense"), "project_id", id))));
            case "PUT projects/#/expenses/#":
                return ok(map("expense", save("expenses", user, id, with(field(body, "expense"), "project_id", ids.get(0)))));
            case "DELETE projects/#/expenses/#":
                remove("expenses", id, user);
                return ok(map());
            case "POST records":
                return records(user, list(body.get("records")));
            case "GET logs": case "GET absences": case "GET expenses": case "GET outlays": case "GET milages":
            case "GET competences":
                return ok(map(resource, owned(resource, user)));
            case "GET outlays/#":
                return ok(map("outlay", ownedOne("outlays", id, user)));
            case "POST outlays": case "POST milages": case "POST competences":
                return ok(map(SINGULAR.get(resource), save(resource, user, null, field(body, SINGULAR.get(resource)))));
            case "PUT logs/#": case "PUT outlays/#": case "PUT milages/#": case "PUT competences/#":
                return ok(map(SINGULAR.get(resource), save(resource, user, id, field(body, SINGULAR.get(resource)))));
            case "DELETE logs/#": case "DELETE absences/#": case "DELETE outlays/#": case "DELETE milages/#":
            case "DELETE competences/#":
                remove(resource, id, user);
                return ok(map());
            case "GET educations":
                return ok(map("educations", data("educations").stream()
                        .filter(e -> memberOf(user, e.get("organization_id"))).collect(Collectors.toList())));
            case "GET notices":
                return ok(map("notices", owned("notices", user)));
            case "GET notices/#":
                return ok(map("notice", ownedOne("notices", id, user)));
            case "GET calendar":
                return calendar(user, query);
            case "GET job_sites":
                return ok(map("job_sites", data("job_sites").stream().filter(s -> memberOf(user, s.get("organization_id")))
                        .map(s -> with(new LinkedHashMap<>(s), "job_site_logs", owned("job_site_logs", user).stream()
                                .filter(l -> s.get("id").equals(l.get("job_site_id"))).collect(Collectors.toList())))
                        .collect(Collectors.toList())));
            case "POST job_sites/#/logs":
                jobSite(user, id);
                return ok(map("job_site_log", save("job_site_logs", user, null, with(field(body, "job_site_log"), "job_site_id", id))));
            case "PUT job_sites/#/logs/#":
                jobSite(user, ids.get(0));
                if (num(ownedOne("job_site_logs", id, user).get("job_site_id")) != ids.get(0)) {
                    throw new Failure(404, "Job site log not found");
                }
                return ok(map("job_site_log", save("job_site_logs", user, id, field(body, "job_site_log"))));
            default:
                throw new Failure(404, "Not found");
        }
    }

    // ---------------------------------
    // Sessions and profile
    // ---------------------------------
    private Reply login(final Map<String, Object> credentials) {
        final String email = str(credentials.get("email"));
        final Map<String, Object> user = data("users").stream()
                .filter(u -> str(u.get("email")).equalsIgnoreCase(email) && Objects.equals(u.get("_password"), credentials.get("password")))
                .findFirst().orElseThrow(() -> new Failure(422, "Invalid email or password"));
        final String token = hex(16);
        sessions.put(token, num(user.get("id")));
        return ok(map("user", profile(user, token)));
    }

    private Map<String, Object> authenticate(final String token, final String email) {
        final Long userID = token == null ? null : sessions.get(token);
        final Map<String, Object> user = userID == null ? null : find("users", userID);
        if (user == null || email == null || !email.equalsIgnoreCase(str(user.get("email")))) {
            throw new Failure(401, null);
        }
        return user;
    }

    private Map<String, Object> profile(final Map<String, Object> user, final String token) {
        final Map<String, Object> profile = worker(user);
        if (token != null) {
            profile.put("token", token);
        }
        final List<Map<String, Object>> unread = owned("notices", user).stream().filter(n -> !bool(n.get("read")))
                .collect(Collectors.toList());
        profile.put("unread_notices_count", (long) unread.size());
        profile.put("unread_important_notices_count", unread.stream().filter(n -> bool(n.get("important"))).count());
        final long filesCount = owned("files", user).size();
        profile.put("files_count", filesCount);
        final List<Object> memberships = new ArrayList<>();
        for (final Object organizationID : list(user.get("_organizations"))) {
            memberships.add(membership(organization(organizationID), user, filesCount > 0));
        }
        profile.put("memberships", memberships);
        return profile;
    }

    /** The organization as this user sees it: time banks hold the hours logged on their pay types. */
    private Map<String, Object> membership(final Map<String, Object> organization, final Map<String, Object> user,
            final boolean hasFiles) {
        final Map<String, Object> membership = new LinkedHashMap<>(organization);
        membership.put("has_files", hasFiles);
        membership.put("has_ending_competences", owned("competences", user).stream().anyMatch(c -> bool(c.get("ending"))));
        final List<Object> timeBanks = new ArrayList<>();
        for (final Object item : list(organization.get("time_banks"))) {
            final Map<String, Object> timeBank = new LinkedHashMap<>(obj(item));
            double quantity = dbl(timeBank.get("quantity"));
            for (final String kind : new String[] { "logs", "absences" }) {
                for (final Map<String, Object> record : owned(kind, user)) {
                    final Map<String, Object> payType = byID(organization.get("pay_types"), record.get("pay_type_id"));
                    if (payType != null && timeBank.get("id").equals(payType.get("time_bank_id"))) {
                        quantity += (kind.equals("logs") ? 1 : -1) * num(record.get("timespan")) / 3600.0;
                    }
                }
            }
            timeBanks.add(with(timeBank, "quantity", quantity));
        }
        membership.put("time_banks", timeBanks);
        return membership;
    }

    private Map<String, Object> editProfile(final Map<String, Object> user, final Map<String, Object> fields) {
        final String email = str(fields.get("email"));
        if (email != null && data("users").stream().anyMatch(u -> u != user && str(u.get("email")).equalsIgnoreCase(email))) {
            throw new Failure(422, "The email is already taken");
        }
        for (final String key : PROFILE_KEYS) {
            if (fields.get(key) instanceof String) {
                user.put(key, fields.get(key));
            }
        }
        final Map<String, Object> location = obj(fields.get("location_attributes"));
        if (location != null) {
            user.put("location", with(new LinkedHashMap<>(location), "id", ++lastId));
        }
        return profile(user, null);
    }

    private static Map<String, Object> worker(final Map<String, Object> user) {
        return with(new LinkedHashMap<>(user), "name", user.get("first_name") + " " + user.get("last_name"));
    }

    private Reply pushToken(final Map<String, Object> user, final Map<String, Object> fields) {
        if (fields.get("token") != null) {
            final Map<String, Object> stored = owned("push_tokens", user).stream()
                    .filter(t -> Objects.equals(t.get("token_hash_code"), fields.get("token_hash_code"))).findFirst().orElse(null);
            save("push_tokens", user, stored == null ? null : num(stored.get("id")), fields);
        } else if (fields.get("previous_token_hash_code") != null) {
            owned("push_tokens", user).stream().filter(t -> Objects.equals(t.get("token_hash_code"), fields.get("previous_token_hash_code")))
                    .forEach(t -> t.put("active", false));
        }
        return ok(map());
    }

    // ---------------------------------
    // Job orders
    // ---------------------------------
    private Map<String, Object> jobOrder(final Map<String, Object> jobOrder, final Map<String, Object> user) {
        final Map<String, Object> result = new LinkedHashMap<>(jobOrder);
        result.put("team", list(jobOrder.get("_team")).stream().map(id -> worker(find("users", num(id))))
                .collect(Collectors.toList()));
        if (jobOrder.get("_supervisor") != null) {
            result.put("supervisor", worker(find("users", num(jobOrder.get("_supervisor")))));
        }
        result.put("comments_count", data("comments").stream().filter(c -> jobOrder.get("id").equals(c.get("job_order_id"))).count());
        result.put("has_additional_codes", !list(jobOrder.get("_additional_codes")).isEmpty());
        final Map<String, Object> personal = new LinkedHashMap<>(jobOrder.get("current_user") == null ? Map.of()
                : obj(jobOrder.get("current_user")));
        personal.put("completed_by_user_at", completions(jobOrder).get(String.valueOf(user.get("id"))));
        personal.put("has_document_templates", !list(jobOrder.get("_document_templates")).isEmpty());
        result.put("current_user", personal);
        return result;
    }

    /** The body names either a project status (null clears it) or images to add. */
    private Map<String, Object> changeJobOrder(final Map<String, Object> user, final Map<String, Object> jobOrder,
            final Map<String, Object> body) {
        if (body.containsKey("project_status_id")) {
            final Object statusID = body.get("project_status_id");
            final Map<String, Object> status = statusID == null ? null
                    : byID(organization(jobOrder.get("organization_id")).get("project_statuses"), statusID);
            if (statusID != null && status == null) {
                throw new Failure(422, "Unknown project status");
            }
            jobOrder.put("project_status", status == null ? null : new LinkedHashMap<>(status));
        } else if (obj(body.get("job_order")) != null && !list(obj(body.get("job_order")).get("uploaded_files")).isEmpty()) {
            final List<Object> images = new ArrayList<>();
            for (final Object image : list(obj(body.get("job_order")).get("uploaded_files"))) {
                images.add(uploadedFile(image, "JobOrder"));
            }
            mutableList(jobOrder, "accessible_files").addAll(images);
        } else {
            throw new Failure(422, "Nothing to change");
        }
        return jobOrder;
    }

    private static Map<String, Object> changeMoment(final Map<String, Object> jobOrder, final long momentID,
            final Map<String, Object> fields) {
        final Map<String, Object> moment = list(jobOrder.get("moments")).stream().map(Api::obj)
                .filter(m -> num(m.get("id")) == momentID).findFirst().orElseThrow(() -> new Failure(404, "Moment not found"));
        final String status = str(fields.get("status"));
        if (status != null && !status.equals("pending") && !status.equals("completed")) {
            throw new Failure(422, "Unknown moment status");
        }
        if (status != null) {
            moment.put("status", status);
        }
        if (fields.containsKey("comment")) {
            moment.put("comment", fields.get("comment"));
        }
        moment.put("job_order_id", jobOrder.get("id"));
        return moment;
    }

    private Map<String, Object> comment(final Map<String, Object> comment) {
        return with(new LinkedHashMap<>(comment), "user", worker(find("users", num(comment.get("_user")))));
    }

    private Reply articles(final Map<String, Object> user, final long projectID, final Map<String, String> query) {
        final String text = query.getOrDefault("query", "").toLowerCase();
        final int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        final List<Object> articles = data("articles").stream()
                .filter(a -> a.get("_project") == null ? memberOf(user, a.get("organization_id")) : num(a.get("_project")) == projectID)
                .filter(a -> str(a.get("name")).toLowerCase().contains(text))
                .map(a -> with(new LinkedHashMap<>(a), "project_article", a.get("_project") != null))
                .skip((long) (page - 1) * ARTICLES_PER_PAGE).limit(ARTICLES_PER_PAGE).collect(Collectors.toList());
        return new Reply(200, map("articles", articles), Map.of("Per-Page", String.valueOf(ARTICLES_PER_PAGE)));
    }

    // ---------------------------------
    // Reports
    // ---------------------------------
    private Map<String, Object> save(final String kind, final Map<String, Object> user, final Long id,
            final Map<String, Object> fields) {
        final Map<String, Object> stored = id == null ? null : ownedOne(kind, id, user);
        return commit(kind, user, stored, prepare(kind, user, stored, fields));
    }

    /** Checks and completes a record without storing it, so a failure leaves nothing behind. */
    private Map<String, Object> prepare(final String kind, final Map<String, Object> user, final Map<String, Object> stored,
            final Map<String, Object> fields) {
        final Map<String, Object> record = stored == null ? new LinkedHashMap<>() : new LinkedHashMap<>(stored);
        record.putAll(fields);
        switch (kind) {
            case "logs":
                payType(organization(teamJobOrder(user, num(record.get("job_order_id"))).get("organization_id")), record);
                require(record, "starts_at");
                break;
            case "absences":
                if (record.get("job_order_id") != null) {
                    teamJobOrder(user, num(record.get("job_order_id")));
                }
                payTypeOrganization(user, record.get("pay_type_id"));
                require(record, "absence_at_time");
                break;
            case "expenses": {
                final Map<String, Object> jobOrder = teamJobOrder(user, num(record.get("job_order_id")));
                final Map<String, Object> article = find("articles", num(record.get("article_id")));
                if (num(jobOrder.get("project_id")) != num(record.get("project_id"))) {
                    throw new Failure(422, "The job order is not in this project");
                }
                if (article == null || (article.get("_project") == null
                        ? !article.get("organization_id").equals(jobOrder.get("organization_id"))
                        : num(article.get("_project")) != num(record.get("project_id")))) {
                    throw new Failure(422, "Unknown article");
                }
                record.put("article", with(new LinkedHashMap<>(article), "project_article", article.get("_project") != null));
                require(record, "purchased_at_date");
                break;
            }
            case "milages": {
                final Map<String, Object> organization = userOrganization(user, record.get("organization_id"));
                Map<String, Object> type = byID(organization.get("milage_types"), record.get("milage_type_id"));
                record.put("other", type == null);
                type = type != null ? type : byID(organization.get("other_types"), record.get("milage_type_id"));
                if (type == null) {
                    throw new Failure(422, "Unknown mileage type");
                }
                jobOrderIfAny(user, record);
                record.put("unit", type.get("unit"));
                record.put("price", null);
                require(record, "purchased_at_date");
                break;
            }
            case "outlays":
                if (byID(userOrganization(user, record.get("organization_id")).get("outlay_types"), record.get("outlay_type_id")) == null) {
                    throw new Failure(422, "Unknown outlay type");
                }
                jobOrderIfAny(user, record);
                require(record, "purchased_at_date");
                files(record, "User");
                break;
            case "competences": {
                final Map<String, Object> education = find("educations", num(record.get("education_id")));
                if (education == null || !memberOf(user, education.get("organization_id"))) {
                    throw new Failure(422, "Unknown education");
                }
                for (final String key : new String[] { "starts_at", "ends_at" }) {
                    if (str(record.get(key)) != null && str(record.get(key)).length() == 10) {
                        record.put(key, LocalDate.parse(str(record.get(key))).atStartOfDay(ZoneId.systemDefault()).format(TIMESTAMP));
                    }
                }
                final LocalDate end = str(record.get("ends_at")) == null ? null : LocalDate.parse(str(record.get("ends_at")).substring(0, 10));
                record.put("ending", end != null && !end.isBefore(LocalDate.now()) && end.isBefore(LocalDate.now().plusDays(30)));
                record.put("accepted_at", null);
                files(record, "User");
                break;
            }
            case "comments":
                require(record, "comment");
                record.putIfAbsent("created_at", now());
                record.put("updated_at", stored == null ? record.get("created_at") : now());
                break;
            case "job_site_logs":
                require(record, "starts_at");
                break;
            case "additional_requests": {
                final Map<String, Object> jobOrder = teamJobOrder(user, num(record.get("job_order_id")));
                if (num(jobOrder.get("project_id")) != num(record.get("project_id"))) {
                    throw new Failure(422, "The job order is not in this project");
                }
                require(record, "name");
                files(record, "JobOrder");
                break;
            }
            default:
        }
        return record;
    }

    private Map<String, Object> commit(final String kind, final Map<String, Object> user, final Map<String, Object> stored,
            final Map<String, Object> record) {
        if (stored != null) {
            stored.clear();
            stored.putAll(record);
            return stored;
        }
        record.put("id", ++lastId);
        record.put("_user", user.get("id"));
        data(kind).add(record);
        return record;
    }

    /** A range (absence_at_until_date) becomes one absence per working day of the calendar. */
    private Reply absences(final Map<String, Object> user, final Long id, final Map<String, Object> fields) {
        final String until = str(fields.get("absence_at_until_date"));
        if (until == null) {
            return ok(map("absence", save("absences", user, id, fields)));
        }
        final Map<String, Object> organization = payTypeOrganization(user, fields.get("pay_type_id"));
        final Map<String, Object> stored = id == null ? null : ownedOne("absences", id, user);
        final LocalDate from = LocalDate.parse(str(require(fields, "absence_at_date")));
        final LocalDate to = LocalDate.parse(until);
        if (to.isBefore(from) || to.isAfter(from.plusDays(366))) {
            throw new Failure(422, "Invalid date range");
        }
        final List<Map<String, Object>> prepared = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            final double hours = expectedHours(organization, day);
            if (hours > 0) {
                final Map<String, Object> absence = new LinkedHashMap<>(fields);
                absence.remove("absence_at_until_date");
                absence.put("absence_at_date", day.toString());
                absence.put("absence_at_time", day.atTime(startOfDay(organization)).atZone(ZoneId.systemDefault()).format(TIMESTAMP));
                absence.put("timespan", (long) (hours * 3600));
                prepared.add(prepare("absences", user, prepared.isEmpty() ? stored : null, absence));
            }
        }
        if (prepared.isEmpty()) {
            throw new Failure(422, "No working days in the range");
        }
        final List<Object> absences = new ArrayList<>();
        for (int i = 0; i < prepared.size(); i++) {
            absences.add(commit("absences", user, i == 0 ? stored : null, prepared.get(i)));
        }
        return ok(map("absences", absences));
    }

    /** One answer per record, in order; if any record fails, none is stored and the answer is 422. */
    private Reply records(final Map<String, Object> user, final List<Object> sent) {
        final List<Map<String, Object>> answers = new ArrayList<>();
        final List<Map<String, Object>> prepared = new ArrayList<>();
        boolean failed = false;
        for (final Object item : sent) {
            final Map<String, Object> record = item instanceof Map ? obj(item) : Map.of();
            final String type = str(record.get("type"));
            final Map<String, Object> answer = map("type", type == null ? "unknown" : type);
            answers.add(answer);
            try {
                final String kind = type == null ? null : RECORD_KINDS.get(type);
                if (kind == null || obj(record.get("data")) == null) {
                    throw new Failure(422, "Unknown record type");
                }
                prepared.add(prepare(kind, user, null, field(obj(record.get("data")), type)));
            } catch (final Failure failure) {
                failed = true;
                answer.put("error", failure.getMessage());
            }
        }
        if (failed) {
            return new Reply(422, map("records", answers), Map.of());
        }
        for (int i = 0; i < answers.size(); i++) {
            answers.get(i).put("object", commit(RECORD_KINDS.get(str(answers.get(i).get("type"))), user, null, prepared.get(i)));
        }
        return ok(map("records", answers));
    }

    // ---------------------------------
    // Calendar
    // ---------------------------------
    private Reply calendar(final Map<String, Object> user, final Map<String, String> query) {
        final LocalDate today = LocalDate.now();
        // Without dates: from the first day of the month before the current one, so that the months the profile sums are whole.
        final LocalDate from = query.containsKey("from_date") ? LocalDate.parse(query.get("from_date")) : today.minusMonths(1).withDayOfMonth(1);
        final LocalDate to = query.containsKey("to_date") ? LocalDate.parse(query.get("to_date")) : today.plusDays(28);
        if (to.isBefore(from) || to.isAfter(from.plusDays(366))) {
            throw new Failure(422, "Invalid date range");
        }
        final List<Object> calendars = new ArrayList<>();
        for (final Object organizationID : list(user.get("_organizations"))) {
            final Map<String, Object> organization = organization(organizationID);
            final String start = startOfDay(organization).toString();
            final List<Object> days = new ArrayList<>();
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                final double hours = expectedHours(organization, day);
                final String end = startOfDay(organization).plusMinutes((long) (hours * 60)).toString();
                final LocalDate date = day;
                final List<Object> assignments = data("job_orders").stream()
                        .filter(jo -> hours > 0 && organizationID.equals(jo.get("organization_id")) && inTeam(user, jo)
                                && covers(jo, date))
                        .map(jo -> map("job_order_id", jo.get("id"), "starts_at", start, "ends_at", end))
                        .collect(Collectors.toList());
                days.add(map("date", day.toString(), "starts_at", start, "next_starts_at", start, "break_timespan",
                        num(organization.get("_break_timespan")), "expected_hours", hours, "job_orders", assignments));
            }
            calendars.add(map("organization_id", organizationID, "calendar", days));
        }
        return ok(calendars);
    }

    /** A day listed in the organization's _calendar wins over its _week_hours (Monday first). */
    static double expectedHours(final Map<String, Object> organization, final LocalDate day) {
        for (final Object item : list(organization.get("_calendar"))) {
            if (day.toString().equals(obj(item).get("date"))) {
                return dbl(obj(item).get("expected_hours"));
            }
        }
        final List<Object> week = list(organization.get("_week_hours"));
        final int index = day.getDayOfWeek().getValue() - 1;
        return week.size() > index ? dbl(week.get(index)) : index < 5 ? 8 : 0;
    }

    private static LocalTime startOfDay(final Map<String, Object> organization) {
        final String start = str(organization.get("default_starts_at"));
        return start == null ? LocalTime.of(7, 0) : LocalTime.parse(start);
    }

    private static boolean covers(final Map<String, Object> jobOrder, final LocalDate day) {
        final String start = str(jobOrder.get("starts_at"));
        final String end = str(jobOrder.get("ends_at"));
        return (start == null || !day.isBefore(LocalDate.parse(start.substring(0, 10))))
                && (end == null || !day.isAfter(LocalDate.parse(end.substring(0, 10))));
    }

    // ---------------------------------
    // Pages
    // ---------------------------------
    /** Pages that the app's web views open. They send no session: the URL names what the page is of. */
    synchronized String page(final String route, final long id, final Map<String, String> query, final Map<String, String> form) {
        switch (route) {
            case "GET notices": {
                // Reading a notice's page marks the notice read for its user.
                final Map<String, Object> notice = find("notices", id);
                if (notice == null) {
                    throw new Failure(404, "Notice not found");
                }
                notice.put("read", true);
                return "<html><body><h1>" + escape(notice.get("subject")) + "</h1><p>" + escape(notice.getOrDefault("_body", notice.get("preview"))) + "</p></body></html>";
            }
            case "GET document_templates": case "POST document_templates":
                return documentationForm(route.startsWith("POST"), id, query, form);
            default:
                throw new Failure(404, "Not found");
        }
    }

    /**
     * A template's form for the job order in the query (answer names a stored answer to go on with). A post stores
     * the answer, pending if it is saved as a draft where the URL allows drafts, and its page hands the answer to
     * the app's bridge.
     */
    private String documentationForm(final boolean post, final long templateID, final Map<String, String> query,
            final Map<String, String> form) {
        final Map<String, Object> jobOrder = find("job_orders", Long.parseLong(query.getOrDefault("job_order", "0")));
        final Map<String, Object> template = jobOrder == null ? null : byID(jobOrder.get("_document_templates"), templateID);
        if (template == null) {
            throw new Failure(404, "Document template not found");
        }
        Map<String, Object> answer = query.containsKey("answer")
                ? byID(jobOrder.get("_document_answers"), Long.valueOf(query.get("answer"))) : null;
        final long questions = num(template.get("questions_count"));
        final boolean drafts = "true".equals(query.get("draft"));
        if (!post) {
            final List<Object> values = answer == null ? List.of() : list(answer.get("_values"));
            final StringBuilder page = new StringBuilder("<html><body><h1>" + escape(template.get("name")) + "</h1><form method=\"post\">");
            for (int i = 0; i < questions; i++) {
                page.append("<p><label>Question ").append(i + 1).append(" <input name=\"question_").append(i + 1).append("\" value=\"")
                        .append(escape(i < values.size() ? values.get(i) : "")).append("\"></label></p>");
            }
            page.append("<button name=\"pending\" value=\"false\">Done</button>");
            if (drafts) {
                page.append("<button name=\"pending\" value=\"true\">Save draft</button>");
            }
            return page.append("</form></body></html>").toString();
        }
        final List<Object> values = new ArrayList<>();
        for (int i = 1; i <= questions; i++) {
            values.add(form.getOrDefault("question_" + i, ""));
        }
        if (answer == null) {
            final long answerID = ++lastId;
            answer = map("id", answerID, "name", template.get("name"), "url", root + "pages/document_templates/" + templateID
                    + "?job_order=" + jobOrder.get("id") + "&answer=" + answerID, "created_at", now(), "document_template_id",
                    templateID, "questions_count", questions);
            mutableList(jobOrder, "_document_answers").add(answer);
        }
        answer.put("pending", drafts && "true".equals(form.get("pending")));
        answer.put("location", query.getOrDefault("location", str(answer.get("location"))));
        answer.put("answered_questions_count", values.stream().filter(v -> !str(v).isBlank()).count());
        answer.put("_values", values);
        return "<html><body><script>PrinerexMobileCallbacks.documentationDone(JSON.stringify("
                + Json.write(map("document_answer", answer)).replace("</", "<\\/") + "));</script></body></html>";
    }

    // ---------------------------------
    // Uploads and files
    // ---------------------------------
    /** The S3-style form: the policy names the key prefix and an expiry, the signature guards it. */
    private Map<String, Object> uploadForm() {
        final String prefix = "uploads/" + hex(8) + "/";
        final String policy = Base64.getEncoder().encodeToString(Json.write(map("expiration",
                Instant.now().plusSeconds(3600).toString(), "conditions", List.of(List.of("starts-with", "$key", prefix))))
                .getBytes(StandardCharsets.UTF_8));
        return map("url", root + "uploads", "key", prefix + "{unique_id}/${filename}", "AWSAccessKeyId", "local",
                "acl", "private", "policy", policy, "signature", sign(policy));
    }

    /** Stores a posted file and returns its key; the file is served at root + "files/" + encode(key). */
    synchronized String upload(final Map<String, String> fields, final String fileName, final String contentType,
            final byte[] bytes) {
        final String policy = fields.get("policy");
        final String signature = fields.getOrDefault("signature", "");
        if (policy == null || !MessageDigest.isEqual(sign(policy).getBytes(StandardCharsets.UTF_8),
                signature.getBytes(StandardCharsets.UTF_8))) {
            throw new Failure(403, "Invalid signature");
        }
        final Map<String, Object> form = obj(Json.parse(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)));
        if (Instant.parse(str(form.get("expiration"))).isBefore(Instant.now())) {
            throw new Failure(403, "Policy expired");
        }
        // Only the key prefix from the first condition and the expiration are checked here, unlike
        // S3, which checks every condition in a POST policy.
        final String prefix = str(list(list(form.get("conditions")).get(0)).get(2));
        final String key = fields.getOrDefault("key", "").replace("${filename}", fileName == null ? "" : fileName);
        if (!key.startsWith(prefix) || key.endsWith("/") || bytes == null) {
            throw new Failure(400, "Invalid upload");
        }
        uploads.put(key, new Upload(fields.getOrDefault("Content-Type", contentType), bytes));
        return key;
    }

    synchronized Upload file(final String key) {
        return uploads.get(key);
    }

    private Map<String, Object> uploadedFile(final Object item, final String uploaderType) {
        final String url = item instanceof Map ? str(obj(item).get("url")) : str(item);
        final String key = url != null && url.startsWith(root + "files/")
                ? URLDecoder.decode(url.substring(root.length() + 6).replace("+", "%2B"), StandardCharsets.UTF_8) : null;
        final Upload upload = key == null ? null : uploads.get(key);
        if (upload == null) {
            throw new Failure(422, "Unknown uploaded file: " + url);
        }
        return map("id", ++lastId, "name", key.substring(key.lastIndexOf('/') + 1), "size", (long) upload.bytes().length,
                "url", url, "thumbnail", url, "updated_at", now(), "content_type", upload.contentType(), "uploader_type",
                uploaderType, "image", String.valueOf(upload.contentType()).startsWith("image/"), "processing", false,
                "description", item instanceof Map ? obj(item).get("description") : null);
    }

    /** uploaded_files (URLs) are added to files and removed_files (ids) are taken out. */
    private void files(final Map<String, Object> record, final String uploaderType) {
        final List<Object> files = new ArrayList<>(list(record.get("files")));
        for (final Object removed : list(record.remove("removed_files"))) {
            files.removeIf(f -> num(obj(f).get("id")) == num(removed));
        }
        for (final Object uploaded : list(record.remove("uploaded_files"))) {
            files.add(uploadedFile(uploaded, uploaderType));
        }
        record.put("files", files);
    }

    static String escape(final Object text) {
        return String.valueOf(text == null ? "" : text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    static String encode(final String key) {
        return Arrays.stream(key.split("/")).map(s -> URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"))
                .collect(Collectors.joining("/"));
    }

    private String sign(final String policy) {
        try {
            final Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(uploadSecret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------
    // Lookups
    // ---------------------------------
    private List<Map<String, Object>> data(final String kind) {
        return data.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private Map<String, Object> find(final String kind, final long id) {
        return data(kind).stream().filter(r -> num(r.get("id")) == id).findFirst().orElse(null);
    }

    private List<Map<String, Object>> owned(final String kind, final Map<String, Object> user) {
        return data(kind).stream().filter(r -> user.get("id").equals(r.get("_user"))).collect(Collectors.toList());
    }

    private Map<String, Object> ownedOne(final String kind, final long id, final Map<String, Object> user) {
        final Map<String, Object> record = find(kind, id);
        if (record == null) {
            throw new Failure(404, "Not found");
        }
        if (!user.get("id").equals(record.get("_user"))) {
            throw new Failure(403, "This belongs to another user");
        }
        return record;
    }

    private void remove(final String kind, final long id, final Map<String, Object> user) {
        data(kind).remove(ownedOne(kind, id, user));
    }

    private Map<String, Object> organization(final Object id) {
        return data("organizations").stream().filter(o -> o.get("organization_id").equals(id)).findFirst()
                .orElseThrow(() -> new Failure(422, "Unknown organization"));
    }

    private Map<String, Object> userOrganization(final Map<String, Object> user, final Object id) {
        if (!memberOf(user, id)) {
            throw new Failure(422, "Unknown organization");
        }
        return organization(id);
    }

    private Map<String, Object> payTypeOrganization(final Map<String, Object> user, final Object payTypeID) {
        for (final Object id : list(user.get("_organizations"))) {
            if (byID(organization(id).get("pay_types"), payTypeID) != null) {
                return organization(id);
            }
        }
        throw new Failure(422, "Unknown pay type");
    }

    private static void payType(final Map<String, Object> organization, final Map<String, Object> record) {
        if (byID(organization.get("pay_types"), record.get("pay_type_id")) == null) {
            throw new Failure(422, "Unknown pay type");
        }
    }

    private static boolean memberOf(final Map<String, Object> user, final Object organizationID) {
        return list(user.get("_organizations")).contains(organizationID);
    }

    private static boolean inTeam(final Map<String, Object> user, final Map<String, Object> jobOrder) {
        return list(jobOrder.get("_team")).contains(user.get("id")) || user.get("id").equals(jobOrder.get("_supervisor"));
    }

    private static boolean available(final Map<String, Object> user, final Map<String, Object> jobOrder) {
        return bool(jobOrder.get("_available")) && memberOf(user, jobOrder.get("organization_id")) && !inTeam(user, jobOrder);
    }

    private Map<String, Object> teamJobOrder(final Map<String, Object> user, final long id) {
        final Map<String, Object> jobOrder = find("job_orders", id);
        if (jobOrder == null || !inTeam(user, jobOrder)) {
            throw new Failure(jobOrder == null ? 404 : 422, "Unknown job order");
        }
        return jobOrder;
    }

    private void jobOrderIfAny(final Map<String, Object> user, final Map<String, Object> record) {
        if (record.get("job_order_id") != null) {
            teamJobOrder(user, num(record.get("job_order_id")));
        }
    }

    private void jobSite(final Map<String, Object> user, final long id) {
        final Map<String, Object> site = find("job_sites", id);
        if (site == null || !memberOf(user, site.get("organization_id"))) {
            throw new Failure(404, "Job site not found");
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> completions(final Map<String, Object> jobOrder) {
        return (Map<String, String>) (Map<?, ?>) jobOrder.computeIfAbsent("_completed", k -> new LinkedHashMap<>());
    }

    // ---------------------------------
    // Helpers
    // ---------------------------------
    private static Reply ok(final Object body) {
        return new Reply(200, body, Map.of());
    }

    static Map<String, Object> map(final Object... keysAndValues) {
        final Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> with(final Map<String, Object> map, final String key, final Object value) {
        map.put(key, value);
        return map;
    }

    private static Map<String, Object> field(final Map<String, Object> body, final String key) {
        final Map<String, Object> value = obj(body.get(key));
        if (value == null) {
            throw new Failure(422, "Missing " + key);
        }
        return value;
    }

    private static Object require(final Map<String, Object> record, final String key) {
        final Object value = record.get(key);
        if (value == null || value instanceof String && ((String) value).isBlank()) {
            throw new Failure(422, "Missing " + key);
        }
        return value;
    }

    private static Map<String, Object> byID(final Object items, final Object id) {
        return list(items).stream().map(Api::obj).filter(i -> id != null && i.get("id").equals(id)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> mutableList(final Map<String, Object> map, final String key) {
        if (!(map.get(key) instanceof List)) {
            map.put(key, new ArrayList<>());
        }
        return (List<Object>) map.get(key);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(final Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(final Object value) {
        return value instanceof List ? (List<Object>) value : List.of();
    }

    static String str(final Object value) {
        return value instanceof String ? (String) value : null;
    }

    private static long num(final Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    private static double dbl(final Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private static boolean bool(final Object value) {
        return Boolean.TRUE.equals(value);
    }

    private static String now() {
        return OffsetDateTime.now().format(TIMESTAMP);
    }

    private String hex(final int bytes) {
        final byte[] value = new byte[bytes];
        random.nextBytes(value);
        final StringBuilder builder = new StringBuilder();
        for (final byte b : value) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    /** Seed URLs are written relative ("files/...", "pages/..."); they are served by this instance. */
    private void absolutize(final Object value) {
        if (value instanceof Map) {
            for (final Map.Entry<String, Object> entry : obj(value).entrySet()) {
                if (str(entry.getValue()) != null && str(entry.getValue()).matches("(files|pages)/.*")) {
                    entry.setValue(root + entry.getValue());
                }
                absolutize(entry.getValue());
            }
        } else {
            list(value).forEach(this::absolutize);
        }
    }
}
