package app.tables;

import com.solvavo.vm.LuaTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The script's file object (FileLibrary's instances): a path on the device with the operations the
 * library calls on it.
 */
public class FileEntry {
    private File file;
    private final long objectId;

    public FileEntry(String path, long objectId) {
        this(new File(path), objectId);
    }

    public FileEntry(File file, long objectId) {
        this.file = file;
        this.objectId = objectId;
    }

    public Boolean exists() {
        return file.exists();
    }

    public Boolean isFile() {
        return file.isFile();
    }

    public Boolean isDirectory() {
        return file.isDirectory();
    }

    public Boolean createFile() throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return file.createNewFile();
    }

    public Boolean createDirectory() {
        return file.mkdirs();
    }

    /** Deletes the entry; a directory with entries only when recursive is set. */
    public void remove(Boolean recursive) {
        if (recursive != null && recursive) {
            deleteTree(file);
        } else if (!file.delete()) {
            throw new IllegalStateException(file.getPath());
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        f.delete();
    }

    /** Gives the entry a new name in the same directory. */
    public Boolean rename(String newName) {
        File target = new File(file.getParentFile(), newName);
        if (!file.renameTo(target)) {
            return false;
        }
        file = target;
        return true;
    }

    /** Copies the entry into the directory destPath, under newName when given. */
    public FileEntry copyTo(String destPath, String newName) throws IOException {
        File target = new File(destPath, newName != null ? newName : file.getName());
        copyTree(file, target);
        return new FileEntry(target, objectId);
    }

    /** Moves the entry into the directory destPath, under newName when given. */
    public FileEntry moveTo(String destPath, String newName) throws IOException {
        File target = new File(destPath, newName != null ? newName : file.getName());
        target.getParentFile().mkdirs();
        if (!file.renameTo(target)) {
            copyTree(file, target);
            deleteTree(file);
        }
        file = target;
        return this;
    }

    private static void copyTree(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            File[] children = from.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyTree(child, new File(to, child.getName()));
                }
            }
            return;
        }
        to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from)) {
            copy(in, to, false);
        }
    }

    private static void copy(InputStream in, File to, boolean append) throws IOException {
        try (OutputStream out = new FileOutputStream(to, append)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The entries of a directory, each a file object, or null for a file. */
    public LuaTable getFilesList() {
        File[] children = file.listFiles();
        if (children == null) {
            return null;
        }
        LuaTable list = new LuaTable();
        for (File child : children) {
            list.add(new FileEntry(child, objectId));
        }
        return list;
    }

    /** The file's bytes as a raw-bytes object, or null when it is not a file. */
    public CipherKeyHolder read() throws IOException {
        if (!file.isFile()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) != -1) {
                off += n;
            }
        }
        return new CipherKeyHolder(bytes, objectId);
    }

    /** Writes text or raw bytes to the file, after its content when append is set. */
    public Boolean write(Object data, Boolean append) throws IOException {
        boolean add = append != null && append;
        if (data instanceof CipherKeyHolder) {
            return save((CipherKeyHolder) data, add);
        }
        if (data == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file, add)) {
            out.write(data.toString().getBytes("UTF-8"));
        }
        return true;
    }

    /** Writes a raw-bytes object's bytes to the file. */
    public Boolean save(CipherKeyHolder holder, boolean append) throws IOException {
        try (InputStream in = holder.openStream()) {
            copy(in, file, append);
        }
        return true;
    }
}
