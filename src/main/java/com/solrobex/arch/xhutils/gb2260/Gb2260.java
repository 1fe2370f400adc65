/*
 * Loads the division table once, lazily, into one shared instance and answers lookups from it. The
 * constructor reads every line, takes the revision from the #revision row and files each other row
 * as Province, Prefecture or County by its trailing zeros. The map keeps file order, so every list
 * comes back in that order.
 */
package com.solrobex.arch.xhutils.gb2260;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GB/T 2260 行政区划代码。数据读自本包旁的资源 gb2260.tsv：首行 "#revision" 与版本，其后每行
 * 六位代码与名称，以制表符分隔。代码以 0000 结尾的是省级，以 00 结尾的是市级，其余是县级。
 */
public final class Gb2260 {

    private static final String DATA_FILE = "gb2260.tsv";
    /**
     * volatile so the double-checked locking in getInstance hands a fully built instance to other
     * threads.
     */
    private static volatile Gb2260 instance;

    private final Revision revision;
    private final Map<String, AbstractDivision> divisions = new LinkedHashMap<>();

    private Gb2260(InputStream in) throws IOException {
        String revisionCode = "";
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            String[] fields = line.split("\t");
            // Blank lines and lines without a tab split into fewer than two fields and are
            // skipped.
            if (fields.length < 2) {
                continue;
            }
            if (fields[0].equals("#revision")) {
                revisionCode = fields[1];
                continue;
            }
            String code = fields[0];
            String name = fields[1];
            AbstractDivision division;
            // The 0000 test must come first: 110000 also ends in 00 and would otherwise become a
            // prefecture.
            if (code.endsWith("0000")) {
                division = new Province(this, code, name);
            } else if (code.endsWith("00")) {
                division = new Prefecture(this, code, name);
            } else {
                division = new County(this, code, name);
            }
            // A repeated code replaces the earlier division but keeps the position of the first
            // one in the map.
            divisions.put(code, division);
        }
        // With no #revision row, the revision code stays empty.
        revision = new Revision(revisionCode);
    }

    public static Gb2260 getInstance() {
        if (instance == null) {
            synchronized (Gb2260.class) {
                if (instance == null) {
                    try (InputStream in = Gb2260.class.getResourceAsStream(DATA_FILE)) {
                        if (in == null) {
                            throw new IllegalStateException(DATA_FILE + " not found");
                        }
                        instance = new Gb2260(in);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return instance;
    }

    public Revision getRevision() {
        return revision;
    }

    /**
     * @param code 六位代码，或其前缀（不足六位以 0 补齐）
     */
    public AbstractDivision getDivision(String code) {
        // Example: "11" pads to "110000" and finds the province; a code of six or more characters
        // is looked up as given.
        StringBuilder full = new StringBuilder(code);
        while (full.length() < 6) {
            full.append('0');
        }
        return divisions.get(full.toString());
    }

    public List<Province> getProvinces() {
        return collect(Province.class, "");
    }

    public List<Prefecture> findPrefectures(String codePrefix) {
        return collect(Prefecture.class, codePrefix);
    }

    public List<County> findCounties(String codePrefix) {
        return collect(County.class, codePrefix);
    }

    private <T extends AbstractDivision> List<T> collect(Class<T> type, String codePrefix) {
        List<T> result = new ArrayList<>();
        for (AbstractDivision division : divisions.values()) {
            // An empty prefix matches every code, which is how getProvinces lists all provinces.
            if (type.isInstance(division) && division.getCode().startsWith(codePrefix)) {
                result.add(type.cast(division));
            }
        }
        return Collections.unmodifiableList(result);
    }
}
