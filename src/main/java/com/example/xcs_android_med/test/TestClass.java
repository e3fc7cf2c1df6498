/*
 * Standalone entry point that wraps a fixed JSON text in a second layer of JSON encoding and
 * prints it. The input is an array of objects with the keys difficulty, other, topic, poet, id,
 * ju, type, verse1 and verse2. Gson treats it as a plain Java string rather than as structure, so
 * nothing in it is parsed or checked.
 */
package com.example.xcs_android_med.test;

import com.google.gson.Gson;

public class TestClass {


    /**
     * Ignores its arguments and needs nothing on the classpath beyond Gson.
     */
    public static void main(String[] args){

        // The literal holds JSON text, and the Java compiler turns its backslash-u escapes into
        // the characters themselves, so the runtime string contains no escape sequences.
        String haha = "[{\"difficulty\":1,\"other\":\"\u821f\u672f\u8fc7\u5143\u91cd\u4e07\u4f0d\u5df2\u9c9c\u6151\u8f7b\u5c71\",\"topic\":\"\u65e9\u53d1\u767d\u5e1d\u57ce\",\"poet\":\"\u5510\u00b7\u674e\u767d\",\"id\":239,\"ju\":2,\"type\":1,\"verse1\":\"\u4e24\u5cb8\u733f\u58f0\u557c\u4e0d\u4f4f\",\"verse2\":\"\u8f7b\u821f\u5df2\u8fc7\u4e07\u91cd\u5c71\"},{\"difficulty\":1,\"other\":\"\u67f3\u6512\u59d3\u7fe0\u4eba\u6108\u9187\u706d\u4e07\u8e2a\u4e9b\u5f84\",\"topic\":\"\u6c5f\u96ea\",\"poet\":\"\u5510\u00b7\u67f3\u5b97\u5143\",\"id\":159,\"ju\":2,\"type\":1,\"verse1\":\"\u5343\u5c71\u9e1f\u98de\u7edd\",\"verse2\":\"\u4e07\u5f84\u4eba\u8e2a\u706d\"},{\"difficulty\":1,\"other\":\"\u65e5\u9157\u4e91\u706d\u66db\u5343\u8baf\u5462\u5907\u767d\u9ec4\u91cc\",\"topic\":\"\u522b\u8463\u5927\",\"poet\":\"\u5510\u00b7\u9ad8\u9002\",\"id\":87,\"ju\":1,\"type\":1,\"verse1\":\"\u5343\u91cc\u9ec4\u4e91\u767d\u65e5\u66db\",\"verse2\":\"\u5317\u98ce\u5439\u96c1\u96ea\u7eb7\u7eb7\"},{\"difficulty\":1,\"other\":\"\u9e4a\u52b2\u5c06\u524d\u781a\u6c2f\u54c7\u6d17\u81ea\u8ba4\u78e8\u671d\",\"topic\":\"\u8d64\u58c1\",\"poet\":\"\u5510.\u675c\u7267\",\"id\":113,\"ju\":2,\"type\":1,\"verse1\":\"\u6298\u621f\u6c89\u6c99\u94c1\u672a\u9500\",\"verse2\":\"\u81ea\u5c06\u78e8\u6d17\u8ba4\u524d\u671d\"},{\"difficulty\":1,\"other\":\"\u8ba5\u6df1\u6f5c\u5904\u4eba\u767d\u6709\u5bb6\u4e91\u6d95\u64cd\u80c0\",\"topic\":\"\u5c71\u884c\",\"poet\":\"\u5510\u00b7\u675c\u7267\",\"id\":79,\"ju\":2,\"type\":1,\"verse1\":\"\u8fdc\u4e0a\u5bd2\u5c71\u77f3\u5f84\u659c\",\"verse2\":\"\u767d\u4e91\u6df1\u5904\u6709\u4eba\u5bb6\"},{\"difficulty\":1,\"other\":\"\u8428\u6885\u72ec\u706b\u8239\u8bd7\u64ac\u78be\u660e\u6ef4\u8d28\u6c5f\",\"topic\":\"\u6625\u591c\u559c\u96e8\",\"poet\":\"\u5510\u00b7\u675c\u752b\",\"id\":80,\"ju\":2,\"type\":1,\"verse1\":\"\u91ce\u5f84\u4e91\u4ff1\u9ed1\",\"verse2\":\"\u6c5f\u8239\u706b\u72ec\u660e\"},{\"difficulty\":1,\"other\":\"\u4f8b\u6b64\u8336\u6709\u8eab\u6b23\u957f\u975e\u53d6\u77db\u6068\u6211\",\"topic\":\"\u4e34\u6c5f\u4ed9\",\"poet\":\"\u5b8b\u00b7\u82cf\u8f7c\",\"id\":288,\"ju\":1,\"type\":2,\"verse1\":\"\u957f\u6068\u6b64\u8eab\u975e\u6211\u6709\",\"verse2\":\"\u4f55\u65f6\u5fd8\u5374\u8425\u8425\"},{\"difficulty\":1,\"other\":\"\u751f\u662f\u76f8\u6709\u75f4\u60c5\u6ec7\u88c1\u4eba\u9600\u90ae\u81ea\",\"topic\":\"\u7389\u697c\u6625 \u5c0a\u524d\u62df\u628a\u5f52\u671f\u8bf4\",\"poet\":\"\u5b8b\u00b7\u6b27\u9633\u4fee\",\"id\":354,\"ju\":1,\"type\":2,\"verse1\":\"\u4eba\u751f\u81ea\u662f\u6709\u60c5\u75f4\",\"verse2\":\"\u6b64\u6068\u4e0d\u5173\u98ce\u4e0e\u6708\"},{\"difficulty\":1,\"other\":\"\u5c71\u62ac\u6808\u5e7d\u56a3\u6362\u7a3b\u7164\u5e7d\u7236\u5357\u91cf\",\"topic\":\"\u8bd7\u7ecf\u00b7\u5c0f\u96c5\u00b7\u65af\u5e72\",\"poet\":\"\",\"id\":411,\"ju\":2,\"type\":3,\"verse1\":\"\u79e9\u79e9\u65af\u5e72\",\"verse2\":\"\u5e7d\u5e7d\u5357\u5c71\"},{\"difficulty\":2,\"other\":\"\u51e0\u78b1\u6218\u8bb8\u60c5\u4e00\u6bd6\u6df1\u5f80\u5b54\u6df1\u8700\",\"topic\":\"\u8776\u604b\u82b1\u00b7\u51fa\u585e\",\"poet\":\"\u6e05\u00b7\u7eb3\u5170\u6027\u5fb7\",\"id\":621,\"ju\":1,\"type\":4,\"verse1\":\"\u4e00\u5f80\u60c5\u6df1\u6df1\u51e0\u8bb8\",\"verse2\":\"\u6df1\u5c71\u5915\u7167\u6df1\u79cb\u96e8\"}]";
        // A default Gson instance has HTML-safe escaping on, so characters such as = or ' in the
        // input would be written out as Unicode escapes.
        Gson gson = new Gson();
        // 把整个字符串序列化为 JSON 字符串字面量
        String json = gson.toJson(haha);
        // The output is one quoted line in which every inner double quote gains a backslash, for
        // example the opening [{"difficulty":1 is printed as "[{\"difficulty\":1, and print adds
        // no trailing newline.
        System.out.print(json);
    }
}
