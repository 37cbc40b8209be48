// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory tables loaded from {@code data/*.tsv}: leading lines starting with '#' are comments, the next line holds
 * the column names, then one row a line, tab-separated; in a cell {@code \n} = newline, {@code \t} = tab,
 * {@code \\} = backslash. Rows are live maps: changing them changes the data for the rest of the run (never saved).
 */
public class Data {
    private final Map<String, List<String>> columns = new TreeMap<>();
    private final Map<String, List<Map<String, String>>> tables = new TreeMap<>();

    /** Loads every {@code *.tsv} file of the folder (table name = file name without ".tsv"). */
    public static Data load(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            throw new IOException("stand-in data folder not found: " + dir.toAbsolutePath());
        }
        Data data = new Data();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.tsv")) {
            for (Path file : files) {
                data.read(file.getFileName().toString().replaceFirst("\\.tsv$", ""),
                        Files.readAllLines(file, StandardCharsets.UTF_8));
            }
        }
        return data;
    }

    private void read(String table, List<String> lines) {
        int i = 0;
        while (i < lines.size() && lines.get(i).startsWith("#")) i++;
        if (i == lines.size()) throw new IllegalArgumentException("table " + table + " has no column line");
        create(table, lines.get(i).split("\t"));
        for (String line : lines.subList(i + 1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split("\t", -1);
            if (cells.length > columns.get(table).size()) throw new IllegalArgumentException(table + ": too many cells: " + line);
            Map<String, String> row = new LinkedHashMap<>();
            for (int c = 0; c < cells.length; c++) row.put(columns.get(table).get(c), unescape(cells[c]));
            add(table, row);
        }
    }

    private static String unescape(String cell) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cell.length(); i++) {
            char ch = cell.charAt(i);
            if (ch == '\\' && i + 1 < cell.length()) {
                char next = cell.charAt(++i);
                sb.append(next == 'n' ? '\n' : next == 't' ? '\t' : next == '\\' ? '\\' : next);
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /** Creates (or empties) a table with these columns. */
    public synchronized void create(String table, String... cols) {
        columns.put(table, List.of(cols));
        tables.put(table, new CopyOnWriteArrayList<>());
    }

    public synchronized List<String> tables() {
        return new ArrayList<>(tables.keySet());
    }

    public synchronized List<String> columns(String table) {
        get(table);
        return columns.get(table);
    }

    /** The live rows of a table (may be changed in place; safe to iterate while others add or remove). */
    public synchronized List<Map<String, String>> rows(String table) {
        return get(table);
    }

    /** The rows whose column equals the value. */
    public synchronized List<Map<String, String>> select(String table, String column, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : get(table)) if (value != null && value.equals(row.get(column))) out.add(row);
        return out;
    }

    /** The first row whose column equals the value, or null. */
    public synchronized Map<String, String> find(String table, String column, String value) {
        List<Map<String, String>> found = select(table, column, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a row (missing columns become ""); returns the stored live row. */
    public synchronized Map<String, String> add(String table, Map<String, String> values) {
        Map<String, String> row = new LinkedHashMap<>();
        for (String col : columns(table)) row.put(col, "");
        values.forEach((k, v) -> row.put(k, v == null ? "" : v));
        get(table).add(row);
        return row;
    }

    /** Removes the rows whose column equals the value; returns how many went. */
    public synchronized int remove(String table, String column, String value) {
        List<Map<String, String>> found = select(table, column, value);
        get(table).removeAll(found);
        return found.size();
    }

    /** 1 + the largest number in a numeric id column (1 for an empty table), as text. */
    public synchronized String nextId(String table, String column) {
        long max = 0;
        for (Map<String, String> row : get(table)) {
            try {
                max = Math.max(max, Long.parseLong(row.get(column).trim()));
            } catch (RuntimeException ignored) {
                // not a number
            }
        }
        return Long.toString(max + 1);
    }

    private List<Map<String, String>> get(String table) {
        List<Map<String, String>> rows = tables.get(table);
        if (rows == null) throw new IllegalArgumentException("no table " + table + " (have " + tables.keySet() + ")");
        return rows;
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        tables.forEach((t, rows) -> sb.append(t).append(columns.get(t)).append(": ")
                .append(rows.size()).append(" rows\n"));
        return sb.toString();
    }
}
