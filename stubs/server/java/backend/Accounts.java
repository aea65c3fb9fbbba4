package backend;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * The accounts, kept in memory and seeded from users.json: verification codes, registration,
 * login, passwords, the profile, avatars and the live-video authentication.
 */
final class Accounts {
    static final String TYPE_REGISTER = "101";
    static final String TYPE_RESET = "102";
    private static final int PASSWORD_MIN_LENGTH = 6;

    /** One account as users.json stores it; the password and the extra fields never leave the server. */
    static final class User {
        public String id;
        public String telephone;
        public String password;
        public String nickname = "";
        public String email = "";
        public String sex = "1";
        public String company = "";
        public String job = "";
        public String avatar = "";
        public String userAirport = "";
        public String authStatus = "-1";

        Map<String, Object> json() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", id);
            json.put("telephone", telephone);
            json.put("nickname", nickname);
            json.put("email", email);
            json.put("sex", sex);
            json.put("company", company);
            json.put("job", job);
            json.put("avatar", avatar);
            return json;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byPhone = new LinkedHashMap<>();
    private final Map<String, String> issuedCodes = new HashMap<>();
    private final Map<String, String> unusedCodes = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<String, byte[]> idPhotos = new HashMap<>();

    Accounts(File usersFile) throws IOException {
        List<User> users = BackendServer.MAPPER.readValue(usersFile, new TypeReference<List<User>>() { });
        for (User user : users) {
            byPhone.put(user.telephone, user);
        }
    }

    synchronized Reply sendVerifyCode(Request req) {
        String telephone = mobile(req.text("telephone"));
        String type = req.text("type");
        if (TYPE_REGISTER.equals(type)) {
            if (byPhone.containsKey(telephone)) {
                throw new Failure("该手机号已注册");
            }
        } else if (TYPE_RESET.equals(type)) {
            if (!byPhone.containsKey(telephone)) {
                throw new Failure("该手机号未注册");
            }
        } else {
            throw new Failure("验证码类型错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        issuedCodes.put(telephone, code);
        unusedCodes.put(telephone, code);
        BackendServer.log("verify code for " + telephone + ": " + code);
        return new Reply("验证码已发送", null);
    }

    synchronized Reply register(Request req) {
        String telephone = mobile(req.text("telephone"));
        if (byPhone.containsKey(telephone)) {
            throw new Failure("该手机号已注册");
        }
        checkCode(telephone, req.text("smsCode"));
        User user = new User();
        user.id = String.valueOf(byPhone.values().stream().mapToInt(u -> Integer.parseInt(u.id)).max().orElse(0) + 1);
        user.telephone = telephone;
        user.password = password(req.text("password"));
        user.company = req.text("company");
        user.job = req.text("job");
        user.email = req.text("email");
        user.sex = req.text("sex").isEmpty() ? "1" : req.text("sex");
        user.nickname = req.text("nickname");
        unusedCodes.remove(telephone);
        byPhone.put(telephone, user);
        return new Reply("注册成功", null);
    }

    synchronized Object login(Request req) {
        User user = byPhone.get(req.text("telephone"));
        if (user == null || !user.password.equals(req.text("password"))) {
            throw new Failure("手机号或密码错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", user.json());
        data.put("userAirport", user.userAirport);
        data.put("rongCloudToken", newToken(user.id));
        data.put("rongCloudChatRoomId", "ChatRoom01");
        return data;
    }

    synchronized Reply retrievePassword(Request req) {
        String telephone = mobile(req.text("telephone"));
        User user = byPhone.get(telephone);
        if (user == null) {
            throw new Failure("该手机号未注册");
        }
        checkCode(telephone, req.text("smsCode"));
        user.password = password(req.text("password"));
        unusedCodes.remove(telephone);
        return new Reply("密码已重置", null);
    }

    synchronized Reply changePassword(Request req) {
        User user = current(req);
        if (!user.password.equals(req.text("oldPassword"))) {
            throw new Failure("原密码错误");
        }
        user.password = password(req.text("newPassword"));
        return new Reply("密码已修改", null);
    }

    synchronized Object basicInfo(Request req) {
        return current(req).json();
    }

    synchronized Object setBasicInfo(Request req) {
        User user = current(req);
        String sex = req.optional("sex");
        if (sex != null && !sex.equals("0") && !sex.equals("1")) {
            throw new Failure("性别参数错误");
        }
        user.sex = sex == null ? user.sex : sex;
        user.company = orKeep(req.optional("company"), user.company);
        user.job = orKeep(req.optional("job"), user.job);
        user.nickname = orKeep(req.optional("nickname"), user.nickname);
        user.email = orKeep(req.optional("email"), user.email);
        return user.json();
    }

    synchronized Object uploadAvatar(Request req) {
        User user = current(req);
        String path = "avatar/" + user.id + "_" + fileName(req.text("fileName"));
        avatars.put(path, image(req.text("image")));
        user.avatar = path;
        return user.json();
    }

    synchronized Reply liveAuth(Request req) {
        User user = current(req);
        idPhotos.put(user.id, image(req.text("image")));
        user.authStatus = "0";
        return new Reply("已提交,等待审核", null);
    }

    /** The live-video authentication status of the user, "-1" when nobody is known by that id. */
    synchronized String authStatus(String userId) {
        User user = byId(userId);
        return user == null ? "-1" : user.authStatus;
    }

    /** A chat token for a known user id, else null. */
    synchronized String tokenFor(String userId) {
        return byId(userId) == null ? null : newToken(userId);
    }

    synchronized String lastVerifyCode(String telephone) {
        return issuedCodes.get(telephone);
    }

    synchronized byte[] avatar(String path) {
        return avatars.get(path);
    }

    private User current(Request req) {
        User user = byId(req.userId);
        if (user == null) {
            throw new Failure("请先登录");
        }
        return user;
    }

    private User byId(String userId) {
        return byPhone.values().stream().filter(u -> u.id.equals(userId)).findFirst().orElse(null);
    }

    private void checkCode(String telephone, String code) {
        if (code.isEmpty() || !code.equals(unusedCodes.get(telephone))) {
            throw new Failure("验证码错误");
        }
    }

    private String newToken(String userId) {
        return String.format("RC-%s-%08x", userId, random.nextInt());
    }

    private static String mobile(String telephone) {
        if (!telephone.matches("1\\d{10}")) {
            throw new Failure("请输入正确的手机号");
        }
        return telephone;
    }

    private static String password(String password) {
        if (password.length() < PASSWORD_MIN_LENGTH) {
            throw new Failure("密码长度不能少于" + PASSWORD_MIN_LENGTH + "位");
        }
        return password;
    }

    private static String fileName(String name) {
        if (!name.matches("[A-Za-z0-9._-]{1,100}") || name.startsWith(".")) {
            throw new Failure("文件名无效");
        }
        return name;
    }

    private static byte[] image(String base64) {
        try {
            byte[] bytes = Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
            if (bytes.length == 0) {
                throw new Failure("图片为空");
            }
            return bytes;
        } catch (IllegalArgumentException e) {
            throw new Failure("图片数据无效");
        }
    }

    private static String orKeep(String value, String old) {
        return value == null ? old : value;
    }
}
