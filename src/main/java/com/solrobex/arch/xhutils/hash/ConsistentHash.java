/*
 * Maps string keys to nodes on a hash ring of 32-bit positions derived from MD5, giving each node
 * virtualCnt points named from its toString() plus "@" and an index. The constructors store the
 * initial nodes and then place them on the ring through init, so virtualCnt is assigned before
 * that call. get hashes the key the same way and takes the first point at or above that hash,
 * wrapping to the lowest point when none is higher.
 */
package com.solrobex.arch.xhutils.hash;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class ConsistentHash<T> {
    /**
     * 虚拟节点映射关系
     */
    private TreeMap<Long, T> virtualNodes = new TreeMap<>();

    /**
     * 实际节点
     */
    private LinkedList<T> nodes = new LinkedList<>();

    /**
     * 虚拟节点数目
     */
    private int virtualCnt = 1;

    public ConsistentHash() {
        init();
    }

    public ConsistentHash(int virtualCnt) {
        this.virtualCnt = virtualCnt;
        init();
    }

    public ConsistentHash(Collection<T> nodeList) {
        this.nodes = new LinkedList<>(nodeList);
        init();
    }

    public ConsistentHash(Collection<T> nodeList, int virtualCnt) {
        this.nodes = new LinkedList<>(nodeList);
        this.virtualCnt = virtualCnt;
        init();
    }

    public void add(T node) {
        for (int i = 0; i < virtualCnt; i++) {
            String virtualName = getNodeNameByIndex(node.toString(), i);
            // Two names that hash to the same position share one map entry, and the node added
            // last owns it.
            virtualNodes.put(hash(virtualName), node);
        }
    }

    public void addAll(Collection<T> nodeList) {
        for (T node : nodeList) {
            add(node);
        }
    }

    public void remove(T node) {
        for (int i = 0; i < virtualCnt; i++) {
            String virtualNodeName = getNodeNameByIndex(node.toString(), i);
            // Points are recomputed from the current virtualCnt, so remove clears exactly what add
            // placed only if the count has not changed between the two calls.
            virtualNodes.remove(hash(virtualNodeName));
        }
    }

    public T get(String key) {
        if (virtualNodes.isEmpty()) {
            return null;
        }
        Long actualHash = hash(key);
        if (!virtualNodes.containsKey(actualHash)) {
            // ceilingEntry gives the point at or clockwise after the key's hash; it is null only
            // when the hash is above every point.
            Map.Entry<Long, T> entry = virtualNodes.ceilingEntry(actualHash);
            if (entry == null) {
                // wrap around the ring to the first virtual node
                return virtualNodes.firstEntry().getValue();
            }
            return entry.getValue();
        } else {
            return virtualNodes.get(actualHash);
        }
    }

    public void setVirtualCnt(int virtualCnt) {
        this.virtualCnt = virtualCnt;
    }

    public int getVirtualCnt() {
        return virtualCnt;
    }

    public int size() {
        return nodes == null ? 0 : nodes.size();
    }

    private void init() {
        for (T node : nodes) {
            add(node);
        }
    }

    private String getNodeNameByIndex(String ip, int index) {
       return ip + "@" + index;
    }

    /**
     * 取参数Str的MD5摘要低4字节作为hash值
     */
    private Long hash(String str) {
        byte[] bytes = md5(str);
        // Packs digest bytes 0 to 3 little-endian into a long, so positions run from 0 to 2^32 -
        // 1; requireNonNull throws if md5 could not obtain the MD5 algorithm.
        return ((long) (Objects.requireNonNull(bytes)[3] & 0xFF) << 24 | (long) (bytes[2] & 0xFF) << 16 |
                (long) (bytes[1] & 0xFF) << 8 | (long) (bytes[0] & 0xFF)) & 0xFFFFFFFFL;
    }

    private byte[] md5(String key) {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            md.update(keyBytes);
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        return digest;
    }
}
