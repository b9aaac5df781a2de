// Stand-in for the office server: answers the app's OfficeApi calls over HTTP from an in-memory
// state (users, letters, recipients, referrals, drafts, folders, notes, messages, uploads) seeded
// from stubs/server/data.json. Run: main [port]; tests: start(port) ... stop().
package officeserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class OfficeServer {
    static final String DATA = "stubs/server/data.json", CONFIG = "src/main/res/values/config.xml";
    static final String[] DEGREES = {"", "عادی", "سریع", "خیلی فوری", "آنی"};
    static final String[] CLASSES = {"", "عادی", "محرمانه", "سرّی"};
    /** Recipient row types: 1 receiver, 2 copy, 3 referral, 4 draft signer, 5 draft referral. */
    static final String[] TYPES = {"", "گیرنده", "رونوشت", "ارجاع", "امضاکننده", "ارجاع پیش‌نویس"};

    static class Role { long Id; String Title; boolean CanSign; }
    static class User { String UserName, Password, FirstName, LastName, FcmToken; long PersonID; List<Role> Roles; }
    /** A letter's recipient row; Date stays null until it is delivered (a draft's receivers). */
    static class Rcp { long RecipientID, RoleID, ParentID, FolderID; int TypeID, ReferenceTypeID; String Body, Date, ViewDate, CloseText; boolean IsArchive, IsClose, Deleted; transient Ltr letter; }
    static class Att { long AttachsFileID; String FilesName; long FilesSize; }
    /** SenderRoleID is the creator until a draft is signed, then the signer. */
    static class Ltr { long LetterID, SenderRoleID, CreatorRoleID, DraftSignerRoleId, FolderID; String Title, Text, SendDate; int DegreeID = 1, ClassificationID = 1; boolean IsDraft, SenderArchive;
        List<Long> HiddenFor = new ArrayList<>(); List<Att> Attachments = new ArrayList<>(); List<Rcp> Recipients = new ArrayList<>(); }
    static class Msg { int Id; String Subject, Body, SendDate; long SenderId; List<Long> Recipients; Map<Long, String> Views = new HashMap<>(); }
    static class Fld { int FolderID, ParentFolderID; long PersonID; String Title; }
    static class Data { List<User> users; List<Ltr> letters; List<Fld> folders; List<Msg> messages; }

    final Gson gson = new Gson();
    final Data d;
    final Map<Long, Rcp> rows = new HashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, String> notes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    long lastId;
    HttpServer http;

    OfficeServer(String json) {
        d = gson.fromJson(json, Data.class);
        for (Ltr l : d.letters) {
            lastId = Math.max(lastId, l.LetterID);
            for (Att a : l.Attachments) lastId = Math.max(lastId, a.AttachsFileID);
            for (Rcp r : l.Recipients) index(l, r);
        }
        for (Msg m : d.messages) lastId = Math.max(lastId, m.Id);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configPort();
        start(port);
        System.out.println("Office stand-in server on http://127.0.0.1:" + port + "/");
    }

    /** The port of api_base_url in the app's config.xml. */
    static int configPort() throws IOException {
        Matcher m = Pattern.compile("api_base_url[^>]*>http://[^:<]+:(\\d+)").matcher(new String(Files.readAllBytes(Paths.get(CONFIG)), UTF_8));
        return m.find() ? Integer.parseInt(m.group(1)) : 18765;
    }

    public static OfficeServer start(int port) throws IOException {
        OfficeServer s = new OfficeServer(new String(Files.readAllBytes(Paths.get(DATA)), UTF_8));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** The push token the server holds for a user. */
    public synchronized String fcmToken(String userName) {
        for (User u : d.users)
            if (u.UserName.equals(userName)) return u.FcmToken;
        return null;
    }

    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            synchronized (this) {
                String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
                byte[] body = ex.getRequestBody().readAllBytes();
                if (path.startsWith("/personImage/")) {
                    out = image(Long.parseLong(name));
                    type = "image/png";
                } else if (name.equals("login")) {
                    out = gson.toJson(login(form(body))).getBytes(UTF_8);
                } else {
                    User u = sessions.get(ex.getRequestHeaders().getFirst("Token"));
                    if (u == null) throw new SecurityException();
                    Object res = name.equals("uploadAttachment") ? upload(ex.getRequestHeaders().getFirst("Content-Type"), body)
                            : call(name, u, mine(u, ex.getRequestHeaders().getFirst("RoleId")), form(body));
                    out = gson.toJson(res).getBytes(UTF_8);
                }
            }
        } catch (Exception e) {
            code = e instanceof SecurityException ? 401 : e instanceof NoSuchElementException ? 404 : 400;
            out = gson.toJson(result(0, e.toString())).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    Object call(String name, User u, Set<Long> mine, Map<String, String> p) throws IOException {
        switch (name) {
            case "SetFCMToken":
                u.FcmToken = p.get("token");
                return result(1, "توکن ثبت شد");
            case "getFolders":
                List<Object> top = new ArrayList<>();
                top.add(folder(0, "همه نامه‌ها", new ArrayList<>()));
                top.addAll(folders(u, 0));
                return page(top, p);
            case "searchRole":
                return searchRole(mine, p);
            case "closeLetter": {
                Rcp r = row(u, p, "recId");
                r.IsClose = true;
                r.CloseText = p.get("text");
                return result(1, "نامه مختومه شد");
            }
            case "deleteLetter":
                if (num(p, "letterType") == 0) row(u, p, "recordId").Deleted = true;
                else letter(u, num(p, "recordId")).HiddenFor.addAll(roles(u));
                return result(1, "نامه حذف شد");
            case "DraftSignAndSend":
                return sign(u, p);
            case "AddLetterRefrence": {
                Rcp r = row(u, p, "recipientId");
                Role to = role(num(p, "receiverRoleId"));
                if (!"recipientList".equals(p.get("listName")) || (r.TypeID >= 4) != "RefrenceDraft".equals(p.get("action")))
                    throw new IllegalArgumentException("listName/action");
                if (to == null) return result(0, "گیرنده‌ی ارجاع یافت نشد");
                Rcp c = addRow(r.letter, to.Id, r.TypeID >= 4 ? 5 : 3, r.RecipientID, now());
                c.ReferenceTypeID = (int) num(p, "referenceTypeId");
                c.Body = p.get("body");
                return result(1, "ارجاع انجام شد");
            }
            case "getLetterFlowReport":
                return flowReport(letterOf(u, p, "recordId"));
            case "getPersonalNote":
                return result(1, notes.getOrDefault(u.PersonID + ":" + p.get("recId"), ""));
            case "setPersonalNote":
                notes.put(u.PersonID + ":" + p.get("recId"), p.get("text"));
                return result(1, "یادداشت ثبت شد");
            case "letterRecipients": {
                List<Object> items = new ArrayList<>();
                for (Rcp r : letterOf(u, p, "recordId").Recipients)
                    if (r.Date != null) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("PersonId", owner(r.RoleID).PersonID);
                        m.put("PersonName", fullName(owner(r.RoleID)));
                        m.put("Date", r.Date);
                        m.put("ViewDate", r.ViewDate == null ? "" : r.ViewDate);
                        items.add(m);
                    }
                return page(items, p);
            }
            case "insertLetter":
                return insert(mine, p);
            case "getLetters":
                return letters(u, mine, p);
            case "getLetter": {
                boolean received = "RecipientList".equalsIgnoreCase(p.get("letterType"));
                Rcp r = received ? row(u, p, "recId") : null;
                Ltr l = received ? r.letter : letter(u, num(p, "recId"));
                if (r != null && r.ViewDate == null && r.Date != null) r.ViewDate = now();
                Map<String, Object> m = letterJson(u, l, r, bool(p, "isDraft"));
                m.put("SendDate", l.SendDate);
                m.put("Attachments", l.Attachments);
                List<Object> list = new ArrayList<>();
                for (Rcp c : l.Recipients) list.add(recipientJson(c));
                m.put("LetterRecipient", list);
                return m;
            }
            case "getMessages": {
                List<Object> items = new ArrayList<>();
                for (int i = d.messages.size() - 1; i >= 0; i--) {
                    Msg m = d.messages.get(i);
                    if (num(p, "type") == 0 ? m.Recipients.contains(u.PersonID) : m.SenderId == u.PersonID) items.add(messageJson(u, m));
                }
                return page(items, p);
            }
            case "getMessage":
                for (Msg m : d.messages)
                    if (m.Id == num(p, "recId") && (m.SenderId == u.PersonID || m.Recipients.contains(u.PersonID))) {
                        if (num(p, "messageType") == 0 && m.Recipients.contains(u.PersonID)) m.Views.putIfAbsent(u.PersonID, now());
                        return messageJson(u, m);
                    }
                throw new NoSuchElementException();
        }
        throw new NoSuchElementException(name);
    }

    Object login(Map<String, String> p) {
        for (User u : d.users)
            if (u.UserName.equalsIgnoreCase(p.get("userName")) && u.Password.equals(p.get("password"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, u);
                if (!p.getOrDefault("fcmToken", "").isEmpty()) u.FcmToken = p.get("fcmToken");
                Map<String, Object> m = result(1, "خوش آمدید");
                m.put("PersonID", u.PersonID);
                m.put("UserName", u.UserName);
                m.put("FirstName", u.FirstName);
                m.put("LastName", u.LastName);
                m.put("roles", u.Roles);
                m.put("token", token);
                return m;
            }
        return result(0, "نام کاربری یا گذرواژه نادرست است");
    }

    /** Type 0 lists the caller's delivered rows, type 1 the letters the caller sent or drafted. */
    Object letters(User u, Set<Long> mine, Map<String, String> p) {
        boolean draft = bool(p, "isDraft"), archived = num(p, "state") == 2;
        long folder = num(p, "folderId");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Ltr l : d.letters)
            if (num(p, "type") == 0) {
                for (Rcp r : l.Recipients)
                    if (mine.contains(r.RoleID) && !r.Deleted && r.Date != null && (r.TypeID >= 4) == draft && r.IsArchive == archived
                            && (folder <= 0 || r.FolderID == folder) && (num(p, "draftStatus") != 1 || l.IsDraft))
                        items.add(letterJson(u, l, r, draft));
            } else {
                long owner = draft ? l.CreatorRoleID : l.SenderRoleID;
                if (mine.contains(owner) && !l.HiddenFor.contains(owner) && (draft ? l.DraftSignerRoleId > 0 : !l.IsDraft)
                        && l.SenderArchive == archived && (folder <= 0 || l.FolderID == folder))
                    items.add(letterJson(u, l, null, draft));
            }
        String q = p.getOrDefault("query", "").trim().toLowerCase();
        items.removeIf(m -> !(m.get("Title") + " " + m.get("Indicator") + " " + m.get("SenderFullName") + " " + m.get("SenderRoleTitle") + " " + m.get("RecipientList")).toLowerCase().contains(q));
        items.sort(Comparator.comparing((Map<String, Object> m) -> "" + m.getOrDefault("RecipientDate", m.get("SendDate"))).reversed());
        return page(items, p);
    }

    Object insert(Set<Long> mine, Map<String, String> p) throws IOException {
        Role signer = role(num(p, "signerRoleId"));
        boolean draft = num(p, "objectType") == 2;
        if (draft && (signer == null || !signer.CanSign)) return result(-1, "امضاکننده نامعتبر است");
        List<long[]> to = new ArrayList<>();
        for (int type = 1; type <= 2; type++)
            for (String id : p.getOrDefault(type == 1 ? "recieverRoles" : "copyRoles", "").split(","))
                if (!id.isEmpty()) {
                    if (role(Long.parseLong(id)) == null) return result(-1, "گیرنده نامعتبر است");
                    to.add(new long[]{Long.parseLong(id), type});
                }
        if (to.isEmpty() || to.get(0)[1] != 1) return result(-1, "گیرنده‌ای انتخاب نشده است");
        String[] files = p.getOrDefault("serverNames", "").split(Pattern.quote("*?*")), names = p.getOrDefault("fileNames", "").split(Pattern.quote("*?*"));
        for (int i = 1; i < files.length; i++)
            if (!uploads.containsKey(files[i])) return result(-1, "پیوست یافت نشد");
        Ltr l = new Ltr();
        l.LetterID = ++lastId;
        l.Title = p.get("title");
        l.Text = URLDecoder.decode(p.get("body"), "UTF-8");
        l.DegreeID = (int) num(p, "degreeId");
        l.ClassificationID = (int) num(p, "classificationId");
        l.SenderRoleID = l.CreatorRoleID = mine.iterator().next();
        l.SendDate = now();
        l.IsDraft = draft;
        if (draft) {
            l.DraftSignerRoleId = signer.Id;
            addRow(l, signer.Id, 4, 0, l.SendDate);
        }
        for (long[] r : to) addRow(l, r[0], (int) r[1], 0, draft ? null : l.SendDate);
        for (int i = 1; i < files.length; i++) {
            Att a = new Att();
            a.AttachsFileID = ++lastId;
            a.FilesName = names[i];
            a.FilesSize = uploads.get(files[i]).length;
            l.Attachments.add(a);
        }
        d.letters.add(l);
        return result(0, draft ? "پیش‌نویس برای امضا فرستاده شد" : "نامه ارسال شد");
    }

    Object sign(User u, Map<String, String> p) {
        if (!"signAndSend".equals(p.get("command"))) throw new IllegalArgumentException("command");
        Ltr l = row(u, p, "recordId").letter;
        if (!l.IsDraft) return result(0, "این پیش‌نویس پیش‌تر امضا شده است");
        if (!roles(u).contains(l.DraftSignerRoleId)) return result(0, "تنها امضاکننده می‌تواند پیش‌نویس را امضا کند");
        l.IsDraft = false;
        l.SenderRoleID = l.DraftSignerRoleId;
        l.SendDate = now();
        for (Rcp r : l.Recipients) if (r.Date == null) r.Date = l.SendDate;
        return result(1, "پیش‌نویس امضا و ارسال شد");
    }

    Object searchRole(Set<Long> mine, Map<String, String> p) {
        Set<Long> skip = p.containsKey("roleId") ? Collections.singleton(num(p, "roleId")) : mine;
        String q = p.getOrDefault("query", "").trim().toLowerCase();
        List<Object> items = new ArrayList<>();
        for (User o : d.users)
            for (Role r : o.Roles)
                if (!skip.contains(r.Id) && (!"signer".equals(p.get("type")) || r.CanSign) && (r.Title + " " + fullName(o)).toLowerCase().contains(q)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("RoleId", r.Id);
                    m.put("RoleTitle", r.Title);
                    m.put("PersonId", o.PersonID);
                    m.put("FullName", fullName(o));
                    items.add(m);
                }
        return page(items, p);
    }

    Map<String, Object> flowReport(Ltr l) {
        User sender = owner(l.SenderRoleID);
        String last = l.SendDate, read = null;
        int count = 0;
        for (Rcp r : l.Recipients)
            if (r.Date != null) {
                count++;
                if (r.Date.compareTo(last) > 0) last = r.Date;
                if (r.ViewDate != null && (read == null || r.ViewDate.compareTo(read) < 0)) read = r.ViewDate;
            }
        Map<String, Object> m = result(0, "");
        m.put("SenderPersonId", sender.PersonID);
        m.put("SenderRoleId", l.SenderRoleID);
        m.put("SenderFullName", fullName(sender));
        m.put("SenderRoleTitle", role(l.SenderRoleID).Title);
        m.put("FlowCount", count);
        putDate(m, "Send", l.SendDate);
        putDate(m, "LastFlow", last);
        putDate(m, "Reading", read);
        m.put("Recipients", flow(l, 0));
        return m;
    }

    List<Object> flow(Ltr l, long parent) {
        List<Object> list = new ArrayList<>();
        for (Rcp r : l.Recipients)
            if (r.ParentID == parent && r.Date != null) {
                User o = owner(r.RoleID);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("RecipientId", r.RecipientID);
                m.put("PersonId", o.PersonID);
                m.put("FullName", fullName(o));
                m.put("RoleId", r.RoleID);
                m.put("RoleTitle", role(r.RoleID).Title);
                m.put("TypeTitle", TYPES[r.TypeID]);
                putDate(m, "Receive", r.Date);
                putDate(m, "View", r.ViewDate);
                m.put("IsViewed", r.ViewDate != null);
                m.put("Children", flow(l, r.RecipientID));
                list.add(m);
            }
        return list;
    }

    /** The letter as the caller sees it: through row r, or as its sender/drafter when r is null. */
    Map<String, Object> letterJson(User u, Ltr l, Rcp r, boolean draft) {
        long from = r == null ? l.SenderRoleID : r.ParentID > 0 ? rows.get(r.ParentID).RoleID : r.TypeID == 4 ? l.CreatorRoleID : l.SenderRoleID;
        StringBuilder to = new StringBuilder();
        for (Rcp c : l.Recipients) if (c.TypeID <= 2) to.append(to.length() > 0 ? "، " : "به: ").append(role(c.RoleID).Title);
        Map<String, Object> m = result(1, null);
        m.put("LetterID", l.LetterID);
        m.put("RecipientID", r == null ? 0 : r.RecipientID);
        m.put("ParentID", r == null ? -1 : r.ParentID);
        m.put("LetterTypeID", r != null ? r.TypeID : draft ? 6 : 1);
        m.put("DraftStatusId", l.DraftSignerRoleId == 0 ? 0 : l.IsDraft ? 1 : 2);
        m.put("DraftSignerRoleId", l.DraftSignerRoleId);
        if (l.DraftSignerRoleId > 0) m.put("DraftSignerPersonId", owner(l.DraftSignerRoleId).PersonID);
        m.put("Title", l.Title);
        if (!l.IsDraft) m.put("Indicator", String.valueOf(l.LetterID));
        m.put("SenderPersonID", owner(from).PersonID);
        m.put("SenderRoleID", from);
        m.put("SenderFullName", fullName(owner(from)));
        if (r != null) m.put("SenderRoleTitle", role(from).Title);
        else m.put("RecipientList", to.toString());
        m.put(r != null ? "RecipientDate" : "SendDate", r != null ? r.Date : l.SendDate);
        m.put("ViewDateTime", r != null ? r.ViewDate : l.SendDate);
        m.put("LetterText", l.Text);
        if (r != null) m.put("Body", r.Body);
        m.put("DegreeID", l.DegreeID);
        m.put("DegreeTitle", DEGREES[l.DegreeID]);
        m.put("ClassificationID", l.ClassificationID);
        m.put("ClassificationTitle", CLASSES[l.ClassificationID]);
        m.put("AttachedFile", !l.Attachments.isEmpty());
        m.put("FolderID", r != null ? r.FolderID : l.FolderID);
        m.put("IsArchive", r != null ? r.IsArchive : l.SenderArchive);
        m.put("IsClose", r != null && r.IsClose);
        m.put("IsSendForOther", r != null && l.Recipients.stream().anyMatch(c -> c.ParentID == r.RecipientID));
        m.put("PersonalDescriptions", notes.get(u.PersonID + ":" + (r != null ? r.RecipientID : l.LetterID)));
        return m;
    }

    Map<String, Object> recipientJson(Rcp c) {
        User o = owner(c.RoleID);
        Rcp parent = rows.get(c.ParentID);
        long from = parent != null ? parent.RoleID : c.letter.SenderRoleID;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RecipientID", c.RecipientID);
        m.put("RecipientRoleID", c.RoleID);
        m.put("RecipientRoleTitle", role(c.RoleID).Title);
        m.put("RecipientPersonID", o.PersonID);
        m.put("RecipientFullName", fullName(o));
        m.put("RecipientDate", c.Date);
        m.put("RecipientTypeID", c.TypeID);
        m.put("SenderFullName", fullName(owner(from)));
        m.put("SenderRoleTitle", role(from).Title);
        m.put("IsClose", c.IsClose);
        m.put("Body", c.Body);
        m.put("ReferenceTypeID", c.ReferenceTypeID);
        return m;
    }

    Map<String, Object> messageJson(User u, Msg msg) {
        StringBuilder to = new StringBuilder();
        for (User o : d.users) if (msg.Recipients.contains(o.PersonID)) to.append(to.length() > 0 ? "، " : "").append(fullName(o));
        Map<String, Object> m = result(1, null);
        m.put("Id", msg.Id);
        m.put("Subject", msg.Subject);
        m.put("Body", msg.Body);
        m.put("SenderId", msg.SenderId);
        for (User o : d.users) if (o.PersonID == msg.SenderId) m.put("Sender", fullName(o));
        m.put("SendDate", msg.SendDate.substring(0, 10));
        m.put("SendTime", msg.SendDate.substring(11));
        m.put("Recipients", to.toString());
        m.put("AbestractRecipints", to.toString());
        m.put("RecipientId", (int) u.PersonID);
        m.put("ViewDate", msg.SenderId == u.PersonID ? msg.SendDate : msg.Views.get(u.PersonID));
        return m;
    }

    List<Object> folders(User u, int parent) {
        List<Object> list = new ArrayList<>();
        for (Fld f : d.folders) if (f.PersonID == u.PersonID && f.ParentFolderID == parent) list.add(folder(f.FolderID, f.Title, folders(u, f.FolderID)));
        return list;
    }

    Map<String, Object> folder(int id, String title, List<Object> children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("FolderID", id);
        m.put("Title", title);
        m.put("Children", children);
        return m;
    }

    /** Stores the multipart's single file under a new server name, which comes back as Name. */
    Object upload(String contentType, byte[] body) {
        String s = new String(body, ISO_8859_1), boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        int start = s.indexOf("\r\n\r\n") + 4;
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(s.substring(0, start));
        String file = m.find() ? new String(m.group(1).getBytes(ISO_8859_1), UTF_8) : "file";
        String name = "f" + (++lastId) + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
        uploads.put(name, Arrays.copyOfRange(body, start, s.indexOf(boundary, start)));
        Map<String, Object> r = result(1, file);
        r.put("Name", name);
        return r;
    }

    /** A plain square in a colour of its own for each person. */
    byte[] image(long personId) throws IOException {
        for (User u : d.users)
            if (u.PersonID == personId) {
                BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, Color.HSBtoRGB(personId * 0.13f % 1, 0.45f, 0.8f));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                return out.toByteArray();
            }
        throw new NoSuchElementException();
    }

    Rcp addRow(Ltr l, long roleId, int type, long parent, String date) {
        Rcp r = new Rcp();
        r.RecipientID = ++lastId;
        r.RoleID = roleId;
        r.TypeID = type;
        r.ParentID = parent;
        r.Date = date;
        l.Recipients.add(r);
        index(l, r);
        return r;
    }

    void index(Ltr l, Rcp r) {
        r.letter = l;
        rows.put(r.RecipientID, r);
        lastId = Math.max(lastId, r.RecipientID);
    }

    /** A recipient row of one of the caller's roles. */
    Rcp row(User u, Map<String, String> p, String key) {
        Rcp r = rows.get(num(p, key));
        if (r == null || !roles(u).contains(r.RoleID)) throw new NoSuchElementException(key);
        return r;
    }

    /** A letter the caller sent, drafted or is to sign. */
    Ltr letter(User u, long id) {
        Set<Long> mine = roles(u);
        for (Ltr l : d.letters)
            if (l.LetterID == id && (mine.contains(l.SenderRoleID) || mine.contains(l.CreatorRoleID) || mine.contains(l.DraftSignerRoleId))) return l;
        throw new NoSuchElementException("letter");
    }

    Ltr letterOf(User u, Map<String, String> p, String key) {
        return num(p, "letterType") == 0 ? row(u, p, key).letter : letter(u, num(p, key));
    }

    /** The selected role when it is the caller's, else all the caller's roles. */
    Set<Long> mine(User u, String roleId) {
        Set<Long> all = roles(u);
        return roleId != null && all.contains(Long.parseLong(roleId)) ? Collections.singleton(Long.parseLong(roleId)) : all;
    }

    Set<Long> roles(User u) {
        Set<Long> set = new HashSet<>();
        for (Role r : u.Roles) set.add(r.Id);
        return set;
    }

    Role role(long id) {
        for (User u : d.users) for (Role r : u.Roles) if (r.Id == id) return r;
        return null;
    }

    User owner(long roleId) {
        for (User u : d.users) for (Role r : u.Roles) if (r.Id == roleId) return u;
        throw new NoSuchElementException("role");
    }

    static String fullName(User u) {
        return u.FirstName + " " + u.LastName;
    }

    static Map<String, Object> page(List<?> all, Map<String, String> p) {
        int start = (int) num(p, "start"), limit = p.containsKey("limit") ? (int) num(p, "limit") : all.size();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Items", new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + limit, all.size()))));
        m.put("count", all.size());
        m.put("start", start);
        m.put("limit", limit);
        return m;
    }

    static Map<String, Object> result(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ResultCode", code);
        m.put("ResultMessage", message);
        return m;
    }

    static void putDate(Map<String, Object> m, String prefix, String dateTime) {
        m.put(prefix + "Date", dateTime == null ? "" : dateTime.substring(0, 10));
        m.put(prefix + "Time", dateTime == null ? "" : dateTime.substring(11));
    }

    static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
    }

    static long num(Map<String, String> p, String key) {
        return Long.parseLong(p.getOrDefault(key, "0"));
    }

    static boolean bool(Map<String, String> p, String key) {
        return Boolean.parseBoolean(p.get(key));
    }

    static Map<String, String> form(byte[] body) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String kv : new String(body, UTF_8).split("&"))
            if (kv.contains("=")) m.put(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), "UTF-8"), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), "UTF-8"));
        return m;
    }
}
