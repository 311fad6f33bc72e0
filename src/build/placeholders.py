"""Writes a plain placeholder PNG (one solid shape) for each drawable name given: python3 placeholders.py OUT_DIR NAME..."""
import colorsys, hashlib, os, struct, sys, zlib

NAMED = {'red': (211, 47, 47), 'gray': (158, 158, 158), 'active': (25, 118, 210), 'inactive': (207, 216, 220)}

def colour(name):
    for word, rgb in NAMED.items():
        if name.endswith(word):
            return rgb
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65535.0
    return tuple(int(c * 255) for c in colorsys.hsv_to_rgb(h, 0.65, 0.8))

def png(path, rgb, size=48):
    rows = b''
    r2 = (size / 2 - 1) ** 2
    for y in range(size):
        row = b'\x00'
        for x in range(size):
            inside = (x - size / 2 + 0.5) ** 2 + (y - size / 2 + 0.5) ** 2 <= r2
            row += bytes(rgb + (255,)) if inside else b'\x00\x00\x00\x00'
        rows += row
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
    data += chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

out = sys.argv[1]
os.makedirs(out, exist_ok=True)
for n in sys.argv[2:]:
    png(os.path.join(out, n + '.png'), colour(n))
