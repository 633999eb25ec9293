# Stand-in images and files for the stand-in REST server: writes a plain placeholder (one solid shape on a
# background, a distinct colour each) under files/ for every image that seed.json names, the fixed images the
# app loads, the text pages and the video source pages. Run from stubs/server: python3 placeholders.py
import colorsys, json, os, struct, zlib

seed = json.load(open('seed.json', encoding='utf-8'))
images = [('img/product/' + p['KapakResmi'], 60, 84) for p in seed['mangas']]
images += [('img/anime/' + p['KapakResmi'], 60, 84) for p in seed['animes']]
images += [('img/avatar/' + a['ResimAdi'], 48, 48) for a in seed['avatars']]
images += [('img/avatar/' + g['ProfileImage'], 48, 48) for g in seed['groups']]
images += [('img/chibi/%d.png' % n, 48, 48) for n in range(1, 8)]
images += [('img/blog/' + b['Resim1'], 96, 54) for b in seed['blogs']]
pages = sorted({p for c in seed['chapters'] for p in c['pages']})
images += [('img/product/' + p, 60, 90) for p in pages if not p.endswith('.txt')]


def colours(n, count):
    rgb = lambda h, s, v: bytes(int(c * 255) for c in colorsys.hsv_to_rgb(h % 1, s, v))
    return rgb(n / count, 0.55, 0.9), rgb(n / count + 0.5, 0.8, 0.5)


def shape(n, w, h):
    if n % 2:
        return lambda x, y: w / 4 <= x < 3 * w / 4 and h / 4 <= y < 3 * h / 4
    return lambda x, y: (x - w / 2) ** 2 + (y - h / 2) ** 2 <= (min(w, h) / 3) ** 2


def write(path, data):
    path = os.path.join('files', path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)


def png(w, h, bg, fg, inside):
    rows = b''.join(b'\0' + b''.join(fg if inside(x, y) else bg for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


def gif(w, h, bg, fg, inside):
    # LZW with a clear code before every two pixels, so that the codes stay 3 bits wide
    codes = []
    pixels = [1 if inside(x, y) else 0 for y in range(h) for x in range(w)]
    for n in range(0, len(pixels), 2):
        codes += [4] + pixels[n:n + 2]
    value = sum(code << (3 * n) for n, code in enumerate(codes + [5]))
    data = value.to_bytes((3 * len(codes) + 3 + 7) // 8, 'little')
    blocks = b''.join(bytes([len(data[n:n + 255])]) + data[n:n + 255] for n in range(0, len(data), 255))
    return (b'GIF89a' + struct.pack('<HHBBB', w, h, 0xF1, 0, 0) + bg + fg + bytes(6)
            + b',' + struct.pack('<HHHHB', 0, 0, w, h, 0) + b'\x02' + blocks + b'\0;')


def jpeg(dark, light):
    # 24x24 grey baseline JPEG: nine 8x8 blocks with only their DC term, the middle one lighter
    bits, previous = '', 0
    for block in range(9):
        dc = 8 * ((light if block == 4 else dark) - 128)
        diff, previous = dc - previous, dc
        size = abs(diff).bit_length()
        bits += format(size, '04b') + (format(diff if diff > 0 else diff + (1 << size) - 1, '0%db' % size) if size else '') + '0'
    bits += '1' * (-len(bits) % 8)
    scan = bytes(int(bits[n:n + 8], 2) for n in range(0, len(bits), 8)).replace(b'\xff', b'\xff\0')
    segment = lambda marker, body: b'\xff' + marker + struct.pack('>H', len(body) + 2) + body
    return (b'\xff\xd8' + segment(b'\xdb', b'\0' + bytes([1] * 64))
            + segment(b'\xc0', struct.pack('>BHHB', 8, 24, 24, 1) + b'\x01\x11\x00')
            + segment(b'\xc4', b'\x00' + bytes([0, 0, 0, 12] + [0] * 12) + bytes(range(12)))
            + segment(b'\xc4', b'\x10' + bytes([1] + [0] * 15) + b'\x00')
            + segment(b'\xda', b'\x01\x01\x00\x00\x3f\x00') + scan + b'\xff\xd9')


for n, (path, w, h) in enumerate(images):
    write(path, png(w, h, *colours(n, len(images) + 1), shape(n, w, h)))
bg, fg = colours(len(images), len(images) + 1)
write('Content/img/mobile/login-screen.gif', gif(64, 96, bg, fg, shape(0, 64, 96)))
write('Content/img/mobile-locked.jpg', jpeg(60, 200))
# a wide and short picture, for a blog post that shows one
write('img/blog/genis.png', png(1000, 100, bg, fg, shape(1, 1000, 100)))
for p in pages:
    if p.endswith('.txt'):
        write('img/product/' + p, 'Çevirmen notu: bu sayfa yazı sayfasıdır. İyi okumalar!\n'.encode('utf-8'))
for v in seed['videoSources']:
    write(v['file'], ('<!DOCTYPE html><html><body style="margin:0;background:#222;color:#eee">'
                      '<p>%s: örnek video kaynağı</p></body></html>\n' % v['Kaynak_Adi']).encode('utf-8'))
