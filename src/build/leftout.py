#!/usr/bin/env python3
"""Writes the README's list of the files still out of the build, from target/exc/errors.txt (run excludes.py first).

Each excluded file is named with why: its own first compile error, or the excluded file it names. Files that are out
by a decision (older copies and binders) are described in the README's section above the generated list.
"""
import os, re
os.chdir(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))))
errs, cur = {}, None
for line in open('target/exc/errors.txt'):
    if not line.startswith(' '):
        cur = line.strip(); errs[cur] = []
    else:
        errs[cur].append(line.strip())
rows = []
for f in sorted(errs):
    if not f.startswith('src/main/java/'):
        continue
    e = errs[f][0] if errs[f] else 'out'
    if e.startswith('names '):
        why = 'needs ' + os.path.basename(e[6:]).rsplit('.', 1)[0]
    else:
        why = re.sub(r'^\d+: ', '', e)
    rows.append('- `%s`: %s' % (f[len('src/main/java/'):], why.replace('`', "'")))
readme = open('README.md').read()
block = '<!-- left out: begin -->\n%d files:\n\n%s\n<!-- left out: end -->' % (len(rows), '\n'.join(rows))
readme = re.sub(r'<!-- left out: begin -->.*?<!-- left out: end -->', lambda m: block, readme, flags=re.S)
open('README.md', 'w').write(readme)
print(len(rows), 'files listed in README.md')
