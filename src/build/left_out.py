"""Finds the first-commit sources that do not compile yet and writes them into the pom's LEFT-OUT list.
Run after `mvn generate-sources process-resources` (R classes and library classes in target/):
  python3 src/build/left_out.py [--keep-going]   (--keep-going also leaves out new files that fail)"""
import subprocess, re, os, sys, glob
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt', '-Dmdep.includeScope=compile'], check=True)
cp = 'target/classes:' + open('target/cp.txt').read().strip()
os.makedirs('target/left-out-classes', exist_ok=True)
root = subprocess.check_output(['git', 'rev-list', '--max-parents=0', 'HEAD'], text=True).split()[-1]
first = sorted(subprocess.check_output(['git', 'ls-tree', '-r', '--name-only', root, 'src/main/java'], text=True).split())
first = [f for f in first if f.endswith('.java') and f != 'src/main/java/androidx/cardview/R.java']
# also untracked new main files
extra = [f for f in subprocess.check_output(['git', 'ls-files', '-co', '--exclude-standard', 'src/main/java', 'stubs'], text=True).split()
         if f.endswith('.java') and f not in first]
rfiles = glob.glob('target/generated-sources/r/**/R.java', recursive=True)
excluded = set()
errors_by_file = {}
it = 0
while True:
    it += 1
    srcs = [f for f in first + extra if f not in excluded]
    open('target/left-out-srcs.txt','w').write('\n'.join(srcs + rfiles))
    r = subprocess.run(['javac','-nowarn','-proc:none','-Xmaxerrs','100000','-d','target/left-out-classes','-cp',cp,'@target/left-out-srcs.txt'], capture_output=True, text=True)
    bad = set()
    cur = None
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S*?)(src/main/java/\S+\.java|stubs/\S+\.java|target/\S+\.java):(\d+): error: (.*)', line)
        if m:
            cur = m.group(2); bad.add(cur); errors_by_file.setdefault(cur, []).append(m.group(4).strip())
        elif cur and line.strip().startswith('symbol:'):
            errors_by_file[cur][-1] = 'missing ' + line.split(':', 1)[1].strip()
        elif cur and line.strip().startswith('location:') and 'missing variable' in errors_by_file[cur][-1]:
            errors_by_file[cur][-1] += ' in ' + line.split(':', 1)[1].strip().split()[-1]
    print('iter', it, 'errors in', len(bad), 'files', file=sys.stderr)
    if not bad:
        if r.returncode != 0: print(r.stderr[-3000:], file=sys.stderr)
        break
    newbad = [b for b in bad if b.startswith('src/main/java') and b in first]
    other = [b for b in bad if b not in first]
    if other:
        print('ERRORS IN NEW FILES:', other, file=sys.stderr)
        for o in other: print(o, errors_by_file[o][:5], file=sys.stderr)
        if '--keep-going' not in sys.argv: break
    excluded |= set(newbad)
    if '--keep-going' in sys.argv: excluded |= set(other)
    if not newbad and not ('--keep-going' in sys.argv and other): break
with open('target/left-out-why.txt','w') as w:
    for f in sorted(excluded):
        w.write(f + '\t' + ' | '.join(sorted(set(errors_by_file[f]))) + '\n')
pom = open('pom.xml').read()
body = ''.join(f'            <exclude>{e.replace("src/main/java/", "")}</exclude>\n' for e in sorted(excluded))
pom = re.sub(r'(<!-- LEFT-OUT BEGIN[^\n]*\n)(.*?)(            <!-- LEFT-OUT END -->)', lambda m: m.group(1) + body + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
def why(f):
    missing = sorted({e.split()[2] for e in errors_by_file[f] if e.startswith('missing class')}
                     | {e.split()[2] + ' ' + e.split()[-1] for e in errors_by_file[f] if e.startswith('missing variable') and e.split()[-1] == 'layout'}
                     | {e for e in errors_by_file[f] if e.startswith('package ')})
    ids = len({e for e in errors_by_file[f] if e.startswith('missing variable') and e.split()[-1] != 'layout'})
    return ', '.join(missing + ([f'{ids} view ids'] if ids else [])) or errors_by_file[f][0]
listing = ''.join(f'- `{f.replace("src/main/java/com/mivivio/express/", "")}`: {why(f)}\n' for f in sorted(excluded))
readme = open('README.md').read()
readme = re.sub(r'(<!-- LEFT-OUT BEGIN -->\n)(.*?)(<!-- LEFT-OUT END -->)', lambda m: m.group(1) + listing + m.group(3), readme, flags=re.S)
open('README.md', 'w').write(readme)
print(len(first), 'first-commit files;', len(excluded), 'left out (reasons: target/left-out-why.txt)')
